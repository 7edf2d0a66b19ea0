// Stands in for the analytics host of the level events: each event is logged with its category, action and label.
package app.tracking;

public final class Analytics {
    public static void logEvent(String category, String action, String label, long value) {
        android.util.Log.i("Analytics", category + "/" + action + "/" + label + " " + value);
    }
}
