// Stands in for androidx.work Trackers: the process-wide constraint trackers.
package trackers;

import android.content.Context;

import executor.TaskExecutor;

public final class Trackers {
    private static Trackers instance;
    public final NetworkStateTracker networkStateTracker;

    private Trackers(Context context) {
        networkStateTracker = new NetworkStateTracker(context);
    }

    /**
     * taskExecutor is ignored; androidx.work's Trackers hold more trackers.
     */
    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context);
        }
        return instance;
    }
}
