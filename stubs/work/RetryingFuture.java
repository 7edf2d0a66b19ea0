// Stands in for androidx.work Logger: tags are registered, messages are dropped.
package work;

public final class RetryingFuture {
    private static final RetryingFuture INSTANCE = new RetryingFuture();

    public static String tag(String name) {
        return "WM-" + name;
    }

    public static RetryingFuture getInstance() {
        return INSTANCE;
    }

    public void log() {
    }
}
