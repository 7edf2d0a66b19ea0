package app.level;

import app.game.screen.BaseBoardScreen;
import app.telemetry.LevelProgressProto;

/**
 * Listener of the out-of-moves dialog. Giving up ends the level as failed; once the dialog has
 * closed after extra moves were bought, play goes on.
 */
public final class LevelFailListener implements BaseBoardScreen.Listener {
    public final LevelController2 controller;

    public LevelFailListener(LevelController2 controller) {
        this.controller = controller;
    }

    /** The player gave up. */
    public void onDismiss() {
        if (controller.listener != null) {
            controller.listener.onLevelFinished(true, LevelProgressProto.LevelOutcome.FAIL);
        }
    }

    /** The dialog has closed: with moves left again, input is taken again. */
    public void a() {
        if (controller.state.getRemainingMoves() > 0) {
            controller.inputBlocked = false;
        }
    }
}
