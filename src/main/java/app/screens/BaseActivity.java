/*
 * Activity base that forwards lifecycle callbacks to listeners kept in UpdateDialogHelper and
 * dismisses the helper's tracked dialogs on destroy. On resume it may restart the activity, shows
 * an outdated-version dialog once per process when the stored "minver" exceeds the installed
 * versionCode, and starts a background update check when one is due. Listeners can be added only
 * between onCreate, which sets showDialog, and onDestroy, which clears it. Key presses go through
 * the helper's activity to handleKey, which calls the platform's onKeyDown.
 */
package app.screens;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

import app.core2.AppContext;
import app.core2.BackgroundTask;
import app.core2.KeyEventHost;
import app.core2.Log2;
import app.core2.MarketLauncher;
import app.core2.TextClickHandler;
import cmn.UpdateRequest;
import app.core2.UpdateDialogHelper;
import app.core2.UpdateChecker;

public abstract class BaseActivity extends k3.b_2 implements KeyEventHost {

    public final UpdateDialogHelper<BaseActivity> lifecycleHelper;

    /** Set to keep screen views out of the analytics host. */
    public static boolean trackingDisabled;

    public BaseActivity() {
        this.lifecycleHelper = new UpdateDialogHelper<BaseActivity>(this);
    }

    @Override
    public final void addListener(UpdateDialogHelper.LifecycleListener listener) {
        // Listeners offered before onCreate or after onDestroy are dropped without notice.
        if (this.lifecycleHelper.showDialog) {
            this.lifecycleHelper.listeners.add(listener);
        }
    }

    @Override
    public final void removeListener(UpdateDialogHelper.LifecycleListener listener) {
        this.lifecycleHelper.listeners.remove(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is reported to each listener as onCreate.
        for (UpdateDialogHelper.LifecycleListener listener : this.lifecycleHelper.getListeners()) {
            listener.onCreate();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        i4.h_2.f();
        // paused is true only when the activity is being recreated from saved state.
        this.lifecycleHelper.paused = savedInstanceState != null;
        this.lifecycleHelper.showDialog = true;
        // The static flag makes the class load run once per process; a failed load is ignored and
        // the flag is still set.
        if (!UpdateDialogHelper.asyncTaskLoaded) {
            // make sure the AsyncTask class is loaded
            try {
                Class.forName("android.os.AsyncTask");
            } catch (ClassNotFoundException e) {
            }
            UpdateDialogHelper.asyncTaskLoaded = true;
        }
        // The handler exists only when enabled, and onResume reads it under the same condition.
        if (this.lifecycleHelper.enabled) {
            this.lifecycleHelper.callback = new TextClickHandler(this.lifecycleHelper.activity);
        }
        final int msg = c7.f_2.l;
    }

    @Override
    public void onDestroy() {
        // The static reference is cleared only if it still points at this activity, so a newer
        // activity's reference is kept.
        if (c7.g_2.b == this) {
            c7.g_2.b = null;
        }
        super.onDestroy();
        // showDialog is cleared first, so addListener rejects listeners from here on; the listener
        // list is then cleared and the listeners are told onDestroy.
        this.lifecycleHelper.showDialog = false;
        Iterable<UpdateDialogHelper.LifecycleListener> listeners = this.lifecycleHelper.getListeners();
        this.lifecycleHelper.listeners.clear();
        for (UpdateDialogHelper.LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
        if (this.lifecycleHelper.dialogs != null) {
            // The dialogs are held through weak references, so cleared references are skipped, as
            // are dialogs no longer showing. Dismiss errors are swallowed, and the list is emptied
            // afterwards.
            for (WeakReference<Dialog> dialogRef : this.lifecycleHelper.dialogs) {
                DialogInterface dialogInterface = dialogRef.get();

                if (dialogInterface != null) {
                    // dialogs that are no longer showing are skipped
                    if (dialogInterface instanceof Dialog) {
                        if (!((Dialog) dialogInterface).isShowing()) {
                            continue;
                        }
                    }
                    try {
                        dialogInterface.dismiss();
                    } catch (Exception e) {
                        // dismissal failures are ignored
                    }
                }
            }
            this.lifecycleHelper.dialogs.clear();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the helper's activity is this one, the call reaches handleKey and then the
        // platform's default onKeyDown.
        return ((KeyEventHost) this.lifecycleHelper.activity).handleKey(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.getPrefs().edit();
        this.clearListeners();
        for (UpdateDialogHelper.LifecycleListener listener : this.lifecycleHelper.getListeners()) {
            listener.onPause();
        }
        UpdateDialogHelper.recordTime();
    }

    @Override
    public void onResume() {
        super.onResume();
        // restart the activity if the handler asks for it
        if (this.lifecycleHelper.enabled) {
            TextClickHandler handler = this.lifecycleHelper.callback;
            boolean restarted;
            // A restartCode of -1 means no restart. Any other value relaunches the host's class
            // with its original extras and finishes the current instance. It then returns early,
            // so listeners are not resumed and no update check starts.
            if (-1 == handler.restartCode) {
                restarted = false;
            } else {
                Activity host = (Activity) handler.host;
                Intent intent = new Intent(host.getApplicationContext(), host.getClass());
                intent.putExtras(host.getIntent());
                host.finish();
                host.startActivity(intent);
                restarted = true;
            }
            if (restarted) {
                // the activity was finished and started again
                return;
            }
        }
        // dialogShown is static, so the outdated-version dialog appears at most once per process.
        // For example, with versionCode 12 and minver "15" it is shown. If showOutdatedDialog
        // throws, the flag stays false and the next resume tries again.
        if (!UpdateDialogHelper.dialogShown) {
            Context context = this.lifecycleHelper.activity;
            SharedPreferences preferences = ((KeyEventHost) context).getPrefs();
            if (preferences.contains("minver")) {
                try {
                    int versionCode = MarketLauncher.packageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    if (versionCode < Integer.parseInt(preferences.getString("minver", "0"))) {
                        try {
                            this.lifecycleHelper.showOutdatedDialog();
                            UpdateDialogHelper.dialogShown = true;
                        } catch (Exception e) {
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Log2.logWarn("Problem determining versionInt", e);
                }
            }
        }
        this.getPrefs();
        this.release();
        // resume listeners
        for (UpdateDialogHelper.LifecycleListener listener : this.lifecycleHelper.getListeners()) {
            listener.onResume();
        }
        UpdateRequest checker = new UpdateRequest(this.lifecycleHelper.activity);
        boolean startCheck = false;
        // The lock makes reading and setting the static checking flag one step, so two resumes
        // cannot both start a check.
        ReentrantLock lock = UpdateRequest.lock;
        lock.lock();
        try {
            Context context = checker.context;
            boolean due;
            if (!UpdateRequest.checking) {
                // at most one check a day, and not within ten minutes of a failed one
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                long lastUpdateCheck = defaultSharedPreferences.getLong("lastUpdateCheck", 0L);
                long lastFailedCheck = defaultSharedPreferences.getLong("lastFailedCheck", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                // For example, a last success 25 hours ago with a last failure 5 minutes ago is
                // not due, because both limits must have passed.
                due = lastUpdateCheck < currentTimeMillis - 86400000L && lastFailedCheck < currentTimeMillis - 600000L;
            } else {
                due = false;
            }
            if (due) {
                UpdateRequest.checking = true;
                startCheck = true;
            }
        } finally {
            lock.unlock();
        }
        // The task is submitted after the lock is released, and checking was already set inside
        // the lock.
        if (startCheck) {
            UpdateChecker task = new UpdateChecker(checker);
            BackgroundTask.threadPool.submit(task);
        }
        UpdateDialogHelper.recordTime();
    }

    /**
     * Calls onRestart on all listeners.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (UpdateDialogHelper.LifecycleListener listener : this.lifecycleHelper.getListeners()) {
            listener.onRestart();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (UpdateDialogHelper.LifecycleListener listener : this.lifecycleHelper.getListeners()) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        for (UpdateDialogHelper.LifecycleListener listener : this.lifecycleHelper.getListeners()) {
            listener.onStop();
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean handleKey(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public final void clearListeners() {
    }
}
