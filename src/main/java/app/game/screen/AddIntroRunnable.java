/*
 * Gives a failed level three more moves, shows the extra-moves intro on the level view and then
 * closes the fail screen. `run()` reaches the level controller through the fail listener and adds
 * 3 to `addedMoves`. It then attaches an `IntroGroup` to the level's `GameScreen` and finishes the
 * screen last.
 */
package app.game.screen;

import ads.ExitTask;
import app.level.LevelController2;
import app.level.LevelFailListener;
import app.map.GameScreen;
import com.zalnonex.match.MatchGame;
import game.levels.SadMonstersLevel;

public final class AddIntroRunnable implements Runnable {
    public final BaseBoardScreen screen;
    public final BaseBoardScreen.Listener source;

    @Override
    public final void run() {
        // The listener must be a `LevelFailListener`; any other listener makes this cast throw
        // `ClassCastException`.
        final LevelController2 controller = ((LevelFailListener) source).controller;
        controller.state.addedMoves += 3;
        final LevelController2.LevelView view = controller.view;
        final Runnable noOp = LevelController2.NO_OP;
        // The level view must be an `app.map.GameScreen`, since the intro is added to it through
        // `h0` and needs its `game`.
        final GameScreen levelScreen = (GameScreen) view;
        final ExitTask exitTask = new ExitTask(1, levelScreen, noOp);
        final MatchGame game = levelScreen.game;
        levelScreen.h0(new IntroGroup(game, exitTask));
        this.screen.finish();
    }

    public AddIntroRunnable(SadMonstersLevel screen, final BaseBoardScreen.Listener source) {
        this.screen = screen;
        this.source = source;
    }
}
