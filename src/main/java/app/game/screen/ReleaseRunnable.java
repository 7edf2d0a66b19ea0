/*
 * When run, marks the action's target as destroying; it only sets that flag and draws nothing.
 */
package app.game.screen;

import app.level.GameAction;

public final class ReleaseRunnable implements Runnable {

    public final GameAction action;

    public ReleaseRunnable(GameAction target) {
        this.action = target;
    }

    @Override
    public final void run() {
        action.target.markDestroying();
    }
}
