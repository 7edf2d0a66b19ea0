/*
 * Initializes the SDK once per process and then attaches overlay handling to the calling activity.
 * ensureInitialized2 first checks that it runs in the main process. On the first such call it
 * starts the experiment client, calls MobileAds, sets up the SDK state if needed, installs the
 * activity listener and queues preference and startup tasks. Each main-process call then wires the
 * context's activity: key-event hosts get an ActivityTracker that shows the overlay on resume and
 * registers for update requests until pause, while other activities get the overlay once.
 */
package app.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import com.appbrain.AppBrainActivity;
import com.google.android.gms.ads.MobileAds;

import app.analytics.AnalyticsSetup;
import app.core2.KeyEventHost;
import app.core2.Log2;
import app.core2.SdkPrefs;
import app.core2.ThreadUtils;
import app.core2.UpdateDialogHelper;
import app.coroutines.Scopes;
import app.experiment.ExperimentClient;
import app.experiment.ExperimentOptions;
import cmn.UpdateRequest;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class SdkInitializer {
    /**
     * True until the first main-process call claims it, so here it means initialization is still
     * pending.
     */
    public static volatile boolean initialized = true;

    public static void ensureInitialized2(Context context) {
        //Check if current process is the main one. Return if it isn't.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The process counts as main only when a running process has this pid and a name equal to
        // the package. A null manager or list counts as not main, and the whole call is skipped.
        boolean isMainProcess = false;
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos =
                    activityManager.getRunningAppProcesses();
            if (processInfos != null) {
                int currentPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo pi : processInfos) {
                    if (pi.pid == currentPid
                            && context.getPackageName().equals(pi.processName)) {
                        isMainProcess = true;
                        break;
                    }
                }
            }
        }
        if (!isMainProcess) {
            return;
        }

        // Only execute the initialization once.
        if (initialized) {
            // The flag is cleared before the work starts, so a later call skips straight to the
            // activity part.
            initialized = false;
            new ExperimentClient(Scopes.appScope, new ExperimentOptions(), context.getApplicationContext());
            MobileAds.a(context);

            AbAdapter abAdapter = new AbAdapter();

            SdkState state = SdkState.instance;
            // This local shadows the static field and holds the SDK state's own flag.
            boolean initialized = state.initialized;
            if (!initialized) {
                Log.println(Log.ERROR, "AppBrain",
                        "The AppBrain SDK was not automatically initialized. Please integrate the AppBrain SDK as detailed in the documentation.");
            }
            // When the SDK state was not set up, it is initialized here with false and a warning
            // is logged, after the error above.
            if (!initialized) {
                state.init(context, false);
                Log2.logWarnMessage("AppBrain was not initialized yet in ensureInitialized()");
            }
            BaseScreen.createdListener = new AbActivityListener(abAdapter);

            SdkPrefs sharedPrefs = SdkPrefs.INSTANCE;
            // PrefsInitTask is posted to the main thread, and StartupTask(0) is handed to
            // runWhenReady. The feedback config loader is posted only after analytics init.
            sharedPrefs.postToMain(new PrefsInitTask());
            Runnable loadTask = new StartupTask(0);
            sharedPrefs.runWhenReady(loadTask);

            AnalyticsSetup.init();

            sharedPrefs.postToMain(new FeedbackConfigLoader());
        }

        Activity activity = ThreadUtils.getActivity(context);
        // Nothing is attached for a non-activity context or for the SDK's own activity.
        if (activity != null && !(activity instanceof AppBrainActivity)) {
            boolean hasKeyListener = activity instanceof KeyEventHost;
            if (hasKeyListener) {
                KeyEventHost eventActivity = (KeyEventHost) activity;
                // Key-event hosts get lifecycle-driven tracking instead of a one-time overlay.
                eventActivity.addListener(new ActivityTracker(activity));
            } else {
                OverlayHelper.showOverlay(activity);
            }
        }
    }

    public static final class ActivityTracker extends UpdateDialogHelper.LifecycleAdapter implements Runnable {
        public final Activity activity;

        public ActivityTracker(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void onResume() {
            // Shows the overlay and registers this tracker with UpdateRequest, and each later run
            // re-shows the overlay through DispatchRunnable kind 0.
            OverlayHelper.showOverlay(activity);
            UpdateRequest.add(this);
        }

        @Override
        public final void run() {
            // Posting through runOnUiThread keeps the overlay work on the activity's UI thread,
            // whatever thread calls run.
            activity.runOnUiThread(new DispatchRunnable(this, 0));
        }

        @Override
        public final void onPause() {
            // The callback list is changed only while holding UpdateRequest.lock, so this removal
            // does not interleave with other code holding that lock.
            ReentrantLock lock = UpdateRequest.lock;
            try {
                lock.lock();
                UpdateRequest.callbacks.remove(this);
            } finally {
                lock.unlock();
            }
        }
    }
}
