// Stands in for the AppBrain SDK's session clock (b() = ensure started; i = the wall-clock time this process started, ms).
package app.core2;

import android.os.Process;
import android.os.SystemClock;

public final class p0_2 {
    public static volatile long i;

    public static synchronized void b() {
        if (i == 0L) {
            i = System.currentTimeMillis() - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
        }
    }
}
