// Stands in for the analytics host of the ad SDK and the notification/store events: each event is logged with its category, action and label.
package app.analytics;

public final class Analytics {
    public static void logEvent(String category, String action, String label, long value) {
        android.util.Log.i("Analytics", category + "/" + action + "/" + label + " " + value);
    }

    public static void sendEvent(String category, String action, String label, long value) {
        logEvent(category, action, label, value);
    }

    public static void trackEvent(String category, String action, String label, long value) {
        logEvent(category, action, label, value);
    }
}
