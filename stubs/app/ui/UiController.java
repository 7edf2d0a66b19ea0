// Stands in for the AppBrain SDK UI controller (only its refresh task type is referenced).
package app.ui;

public final class UiController {
    /** A refresh of the controller's views, run on the main thread. */
    public abstract static class RefreshTask implements Runnable {
    }
}
