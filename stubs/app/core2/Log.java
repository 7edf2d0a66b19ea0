// Stands in for the AppBrain SDK assertion helper: a failed hard assertion throws, a soft one is logged.
package app.core2;

public final class Log {
    public static void hardAssert(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void softAssert(String message, boolean condition) {
        if (!condition) {
            Log2.logWarnMessage(message);
        }
    }
}
