// Stands in for the viewability tracker SDK's logger: writes to logcat, sends nothing over the network.
package logging;

import android.util.Log;
import android.view.View;

public final class Logger {
    public static void log(int priority, String tag, Object source, String message) {
        Log.println(priority, tag, message);
    }

    public static void warn(String tag, Object source, String message) {
        Log.w(tag, message);
    }

    public static void logPrefixed(Object source, String prefix, String tag, String message) {
        Log.i(tag, prefix + message);
    }

    public static String describeView(View view) {
        return view == null ? "null" : view.getClass().getSimpleName() + "@" + Integer.toHexString(view.hashCode());
    }

    /** The SDK would post the message to its server; without one the message is only logged. */
    public static void send(String message) {
        Log.d("Tracker", message);
    }
}
