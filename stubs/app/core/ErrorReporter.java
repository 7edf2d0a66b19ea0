// Stands in for kotlin's ExceptionsKt.addSuppressed under the name the coroutine glue in app.support.AppUtils calls.
package app.core;

public final class ErrorReporter {
    public static void report(Throwable target, Throwable suppressed) {
        if (target != suppressed) {
            target.addSuppressed(suppressed);
        }
    }
}
