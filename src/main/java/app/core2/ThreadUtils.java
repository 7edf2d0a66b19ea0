/*
 * Main-thread helpers and small context utilities shared across the package: posting to a
 * main-looper handler, running work on the main thread, unwrapping a context to its activity,
 * checking screen size and activity state, and handing out cyclic request ids.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

    public static final Version requestCounter = new Version();

    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postToMainDelayed(Runnable task, long delay) {
        mainHandler.postDelayed(task, delay);
    }

    public static boolean isLargeScreen(Context context) {
        // Only the size bits of screenLayout are compared; large and extra-large both count.
        int screenSize =
                context.getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE
                || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    public static void postToMain(Runnable task) {
        mainHandler.post(task);
    }

    public static boolean isOnMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Runs synchronously when already on the main thread, so the task finishes before this
     * returns; otherwise it is queued.
     */
    public static void runOnMainThread(Runnable task) {
        if (isOnMainThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static int nextRequestId() {
        // Locking the shared counter keeps each id distinct across threads until the wrap.
        synchronized (requestCounter) {
            int next = requestCounter.value;
            requestCounter.value++;
            // The value before incrementing is returned; once 65435 is returned the counter
            // restarts at 1, so ids after the first wrap run from 1 to 65435.
            if (requestCounter.value > 65435) {
                requestCounter.value = 1;
            }
            return next;
        }
    }

    public static Activity getActivity(Context context) {
        // Unwrap context wrappers until an activity is found
        while (!(context instanceof Activity)) {
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                // A null context, or one that is neither an activity nor a wrapper, yields null.
                return null;
            }
        }
        return ((Activity) context);
    }

    public static boolean isActivityGone(Activity activity) {
        if (activity.isDestroyed()) {
            return true;
        }
        // An activity being recreated for a configuration change counts as gone too.
        if (activity.isChangingConfigurations()) {
            return true;
        }
        if (activity.isFinishing()) {
            return true;
        }
        return false;
    }
}
