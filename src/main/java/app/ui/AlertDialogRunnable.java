/*
 * Shows an alert as a headless fragment on the activity, adding it at most once per alert id. It
 * first settles any pending fragment transactions, then adds a new fragment carrying the
 * serialized alert only if no fragment with the same tag exists yet.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import app.core2.Log2;
import app.core2.ThreadUtils;
import proto.AppAlert;

public final class AlertDialogRunnable implements Runnable {
    public final Activity activity;
    public final AppAlert alert;

    public AlertDialogRunnable(final Activity activity, final AppAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public final void run() {
        if (ThreadUtils.isActivityGone(activity)) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        try {
            // Running pending transactions first lets findFragmentByTag see a fragment added by an
            // earlier run, so two quick runs for the same id do not both add one. If the manager
            // throws here, the alert is dropped for this run.
            fm.executePendingTransactions();
        } catch (RuntimeException e) {
            Log2.logWarn("appalertdialog executept", e);
            return;
        }
        final int alertId = alert.id_;
        // The tag includes the alert id, so alerts with different ids each get their own fragment.
        String makeTag = "appbrain.internal.AppAlertDialogManager" + alertId;
        Fragment fragment = fm.findFragmentByTag(makeTag);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            bundle.putByteArray("Alert", alert.h());
            fragment = new AppAlertFragment();
            fragment.setArguments(bundle);
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(fragment, makeTag);
            try {
                // Allowing state loss lets the add go through after the activity saved its state.
                // If the commit is refused anyway, the alert is skipped without notice.
                trans.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
            }
        }
    }
}
