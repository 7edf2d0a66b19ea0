// Stands in for the viewability tracker SDK's exception reporter: logs the exception, sends nothing.
package ads.tracking;

import android.util.Log;

public final class ErrorReporter {
    public static void report(Exception e) {
        Log.w("Tracker", "Caught exception", e);
    }
}
