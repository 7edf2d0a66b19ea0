package app.game.screen;

import app.level.LevelFailListener;
import game.levels.SadMonstersLevel;

/**
 * A click handler that finishes the board screen and then calls `onDismiss` on its listener, which
 * must be a `LevelFailListener`.
 */
public final class ResumeListener extends h4.d_2 {
    public final BaseBoardScreen screen;

    @Override
    public final void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
        final BaseBoardScreen screen = this.screen;
        screen.finish();
        ((LevelFailListener) screen.listener).onDismiss();
    }

    public ResumeListener(SadMonstersLevel screen) {
        this.screen = screen;
    }
}
