// Stands in for the analytics host (GA-style events from the game, its notifications, store, sign-in and the ad SDK): each event is logged under the tag "Analytics" as category/action/label value.
package app.analytics;

public final class Analytics {
    public static void logEvent(String category, String action, String label, long value) {
        android.util.Log.i("Analytics", category + "/" + action + "/" + label + " " + value);
    }

    public static void sendEvent(String category, String action, String label, long value) {
        logEvent(category, action, label, value);
    }

    public static void track(String category, String action, String label, long value) {
        logEvent(category, action, label, value);
    }

    public static void trackEvent(String category, String action, String label, long value) {
        logEvent(category, action, label, value);
    }

    /** The SDK's event tracker, made by start(); each tracked event is logged. */
    public static Tracker tracker;

    public static synchronized void start() {
        if (tracker == null) {
            tracker = new Tracker();
        }
    }

    public static final class Tracker {
        public void track(String event) {
            android.util.Log.i("Analytics", event);
        }
    }
}
