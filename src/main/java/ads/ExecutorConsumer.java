/*
 * Callback that casts its argument to Runnable and passes it to c7.g_2.b. It drops the task when
 * that field is null.
 */
package ads;

import app.core2.Callback;

public final class ExecutorConsumer implements Callback {
    @Override
    public final void accept(Object task) {
        Runnable runnable = (Runnable) task;
        k3.b_2 logger = c7.g_2.b;
        if (logger != null) {
            logger.g(runnable);
        }
    }
}
