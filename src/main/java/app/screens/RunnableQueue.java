package app.screens;

/**
 * Collects runnables to be posted to the application thread.
 */
public final class RunnableQueue {
    public final i4.a_2<Runnable> pending = new i4.a_2<Runnable>();

    /**
     * Does nothing when c7.g_2.b is null; otherwise hands each pending runnable to it in insertion
     * order.
     */
    public final synchronized void runAll() {
        if (c7.g_2.b != null) {
            i4.a_2.b_2<Runnable> it = pending.iterator();
            while (it.hasNext()) {
                Runnable r = it.next();
                c7.g_2.b.g(r);
            }
        }
    }

}
