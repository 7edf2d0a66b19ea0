// Stands in for the ad SDK's 'cmn' error logger.
package cmn;

import android.util.Log;

/**
 * Reports errors the code caught and went on from.
 */
public final class EventTracker {
    private EventTracker() {
    }

    /** Logs a caught error. */
    public static void logError(String message, Throwable cause) {
        Log.e("EventTracker", message, cause);
    }

    /** Logs a caught error at debug level. */
    public static void logDebug(String message, Throwable cause) {
        Log.d("EventTracker", message, cause);
    }
}
