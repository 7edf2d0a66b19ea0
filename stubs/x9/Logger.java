// Stands in for the experiment SDK's debug logger (a Kotlin object; lines go to logcat).
package x9;

import android.util.Log;

public final class Logger {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void log(String message) {
            Log.d("Experiments", message);
        }
    }
}
