// Stands in for the analytics host's screen-view tracker: each tracked view is logged.
package tracking;

public final class PerformanceExtension {
    public static PerformanceExtension instance;

    public static synchronized void ensureInitialized() {
        if (instance == null) {
            instance = new PerformanceExtension();
        }
    }

    public void trackView(String screenName) {
        android.util.Log.i("Analytics", "view " + screenName);
    }
}
