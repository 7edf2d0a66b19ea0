/*
 * Empty ScreenMarker implementation; LevelStage passes a new one to its superclass.
 */
package game.levels;

import app.game.screen.BaseLevelScreen;

public final class EmptyCallback implements BaseLevelScreen.ScreenMarker {
}
