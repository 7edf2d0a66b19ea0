package app.task;

import kotlin.jvm.functions.Function0;

/**
 * Runs a queued action when its queue gets to it.
 */
public final class TaskRunner implements Runnable {
    public final Function0<?> action;
    public final int kind;

    public TaskRunner(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void run() {
        action.invoke();
    }
}
