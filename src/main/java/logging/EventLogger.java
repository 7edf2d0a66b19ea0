package logging;

/**
 * The running application's hook for log points and for tasks handed to its game thread.
 */
public interface EventLogger {
    /** Marks a log point. */
    void log();

    /** Marks a log point after a state was described. */
    void flush();

    /** Marks a log point after a state was changed. */
    void commit();

    /** Runs the task on the game thread. */
    void post(Runnable task);
}
