// Stands in for kotlinx.coroutines' handleCoroutineExceptionImpl: an uncaught coroutine exception goes to the thread's uncaught-exception handler.
package coroutines;

public final class CoroutineExceptions {
    public static void reportException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, exception);
        }
    }
}
