// Stands in for the AppBrain SDK switch map of BackgroundTask's status (1 pending, 2 running, 3 finished).
package app.common;

public final class RandomChooser {
    public static int ordinal(int status) {
        return status - 1;
    }
}
