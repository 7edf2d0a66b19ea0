// Stands in for the AppBrain SDK's state singleton: init(context) sets up the SDK's context and preference stores, no network.
package app.ui;

import android.content.Context;

import app.core2.AppContext;
import app.core2.BackgroundTask;
import app.core2.InitTask;
import app.core2.SdkPrefs;

public final class SdkState {
    public static final SdkState instance = new SdkState();

    /** Set once init has run. */
    public volatile boolean initialized;

    /**
     * Keeps the application context and opens the SDK preference stores on a background thread;
     * the tasks queued on SdkPrefs before that run once they are open.
     */
    public synchronized void init(Context context, boolean automatic) {
        if (initialized) {
            return;
        }
        AppContext.appContext = context.getApplicationContext();
        AppContext.density = context.getResources().getDisplayMetrics().density;
        SdkPrefs prefs = SdkPrefs.INSTANCE;
        // 2 is SdkPrefs' INITIALIZING: readers wait for the stores from here on.
        prefs.initState = 2;
        BackgroundTask.executeRunnable(new InitTask(prefs));
        initialized = true;
    }

    /** The SDK works once it is initialized. */
    public boolean isEnabled() {
        return initialized;
    }

    /**
     * The SDK's periodic settings sync. The settings come from the SDK servers; without one the
     * sync has nothing to fetch and the stored settings stay as they are.
     */
    public void refresh(Context context, boolean force) {
        init(context, true);
    }

    /** The SDK's short-cache test mode (server TTLs capped at 30 s); off in the shipped SDK. */
    public boolean isShortCacheEnabled() {
        return false;
    }
}
