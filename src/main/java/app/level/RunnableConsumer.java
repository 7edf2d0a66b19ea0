/*
 * Adapts a BoosterAction to a Callback: accept ignores its argument and runs the action once per
 * call.
 */
package app.level;

import app.actions.BoosterAction;
import app.core2.Callback;

public final class RunnableConsumer implements Callback {
    public final Runnable action;

    public RunnableConsumer(BoosterAction action) {

        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        this.action.run();
    }
}
