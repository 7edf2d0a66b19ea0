/*
 * Bundles the controller, the level number and an unlocking flag as a result-screen listener;
 * LevelCompletionHandler reaches the controller through it.
 */
package app.level;

import app.game.screen.LevelResultScreen;

public final class SolveRequest implements LevelResultScreen.ResultListener {
    public final LevelController manager;
    public final int level;
    public final boolean unlocking;

    public SolveRequest(LevelController manager, int level, boolean unlocking) {
        this.manager = manager;
        this.level = level;
        this.unlocking = unlocking;
    }
}
