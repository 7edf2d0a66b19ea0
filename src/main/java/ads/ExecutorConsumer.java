package ads;

import app.core2.Callback;
import events.EventLogger;
import games.internal.AppServices;

/**
 * Runs a posted task on the shared event logger when one exists.
 */
public final class ExecutorConsumer implements Callback {
    @Override
    public final void accept(Object task) {
        // The task must be a Runnable. It is dropped silently while no event logger is set.
        Runnable runnable = (Runnable) task;
        EventLogger logger = AppServices.eventLogger;
        if (logger != null) {
            logger.post(runnable);
        }
    }
}
