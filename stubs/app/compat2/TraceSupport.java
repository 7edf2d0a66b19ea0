// Stands in for androidx.tracing Trace: whether system tracing is on.
package app.compat2;

import android.os.Trace;

public final class TraceSupport {
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }
}
