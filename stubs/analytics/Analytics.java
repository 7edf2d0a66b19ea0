// Stands in for the analytics host the game reports button and alert events to: each event is logged with its category, action and label.
package analytics;

public final class Analytics {
    public static void sendEvent(String category, String action, String label, long value) {
        android.util.Log.i("Analytics", category + "/" + action + "/" + label + " " + value);
    }

    public static void track(String category, String action, String label, long value) {
        sendEvent(category, action, label, value);
    }
}
