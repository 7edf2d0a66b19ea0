// Stands in for the AppBrain SDK error/event reporter: writes to the Android log, uploads nothing.
package cmn;

import android.util.Log;

public final class EventTracker {
    public static void logError(String message, Throwable cause) {
        Log.e("EventTracker", message, cause);
    }
}
