// Stands in for the analytics host of the Play Games sign-in events: each event is logged with its category, action and label.
package tracking;

public final class Analytics {
    public static void logEvent(String category, String action, String label, long value) {
        android.util.Log.i("Analytics", category + "/" + action + "/" + label + " " + value);
    }
}
