/*
 * Shows an alert by building a headless alert fragment and adding it to the given activity when
 * run, so it can be posted to whichever thread the caller needs. The alert is serialized to bytes
 * and passed with the provider's name in the fragment's argument Bundle.
 */
package app.ui;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import proto.AppAlert;

public final class AlertFragmentTask
        implements Runnable {
    public final Activity activity;
    public final AppAlert alert;
    public final AlertManager.AppAlertBase provider;
    public final AppAlerts.AlertListener listener;

    @Override
    public final void run() {
        String providerName = this.provider.name;
        Bundle args = new Bundle();
        args.putByteArray("Alert", this.alert.toByteArray());
        args.putString("AlertProviderName", providerName);
        AppAlerts.AlertFragment fragment = new AppAlerts.AlertFragment();
        fragment.setArguments(args);
        // The listener is set on the fragment instance rather than in the Bundle, so it does not
        // survive the fragment being recreated from its arguments.
        fragment.listener = this.listener;
        FragmentManager fragmentManager = this.activity.getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(fragment, "appbrain.internal.AppAlertWebViewManager");
        try {
            // Committing while allowing state loss lets the add go through after the activity has
            // saved its state; any IllegalStateException still thrown is ignored, and the alert is
            // then simply not shown.
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException localIllegalStateException) {
        }
    }

    public AlertFragmentTask(Activity activity, AppAlert alert, AlertManager.AppAlertBase provider, AppAlerts.AlertListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.alert = alert;
        this.provider = provider;
    }
}
