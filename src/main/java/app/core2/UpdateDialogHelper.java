/*
 * Holds per-activity state for showing a non-cancelable outdated-app dialog, plus a set of
 * lifecycle listeners. showOutdatedDialog builds the dialog with upgrade and quit buttons, shows
 * it only when showDialog is set and keeps weak references to the dialogs it shows. Static fields
 * track a usage time window shared across instances.
 */
package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public final class UpdateDialogHelper<Player extends Activity & KeyEventHost> {
    public final HashSet<LifecycleListener> listeners = new HashSet<LifecycleListener>();
    public final boolean enabled;
    public final Player activity;

    public boolean paused;
    /**
     * Created lazily for the first shown dialog; weak references let dialogs be collected when
     * nothing else holds them.
     */
    public ArrayList<WeakReference<Dialog>> dialogs;
    public boolean showDialog;
    public static long windowStart;
    public static long lastCheck;
    public static boolean throttled;

    public TextClickHandler callback;

    public static boolean dialogShown;

    public static boolean asyncTaskLoaded;

    public UpdateDialogHelper(Player activity) {
        enabled = true;
        this.activity = activity;
    }

    public static void recordTime() {
        long now = System.currentTimeMillis();
        // Clamping to now handles a clock that moved backwards. Example: with both fields at 0,
        // the first call keeps 0, sees now beyond 0 plus thirty minutes and starts the window at
        // now.
        windowStart = Math.min(now, windowStart);
        lastCheck = Math.min(now, lastCheck);
        // A gap of more than thirty minutes since the last call starts a new window.
        if (now > lastCheck + 30 * 60 * 1000) {
            windowStart = now;
        }
        lastCheck = now;
    }

    public final Collection<LifecycleListener> getListeners() {
        // Returns a copy, so callers may iterate while listeners are added or removed.
        if (listeners.isEmpty()) {
            return Collections.<LifecycleListener>emptyList();
        }
        return new HashSet<LifecycleListener>(listeners);
    }

    public final void showOutdatedDialog() {
        DialogInterface.OnClickListener onClickListener = new ForceUpgradeClickListener(this);
        DialogInterface.OnClickListener onClickListener2 = new QuitClickListener(this);
        // The dialog is built on every call but shown and tracked only when showDialog is true.
        Dialog dialog = new AlertDialog.Builder(activity).setMessage("This app is outdated. Please update to the latest version.").setPositiveButton("Go to market page now", onClickListener).setNegativeButton("Quit", onClickListener2).setCancelable(false).create();
        if (showDialog) {
            if (dialogs == null) {
                dialogs = new ArrayList<WeakReference<Dialog>>();
            }
            dialogs.add(new WeakReference<Dialog>(dialog));
            dialog.show();
        }
    }

    public interface LifecycleListener {
        void onCreate();

        void onRestart();

        void onDestroy();

        void onPause();

        void onResume();

        void onStart();

        void onStop();
    }

    /**
     * Empty final bodies for five callbacks; subclasses must still supply onPause and onResume,
     * and cannot override the other five.
     */
    public abstract static class LifecycleAdapter implements LifecycleListener {
        @Override
        public final void onCreate() {

        }

        @Override
        public final void onRestart() {

        }

        @Override
        public final void onDestroy() {

        }

        @Override
        public final void onStart() {

        }

        @Override
        public final void onStop() {

        }
    }
}
