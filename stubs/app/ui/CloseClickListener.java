// Stands in for the AppBrain SDK's slider alert close button: removes the bar and discards the alert.
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import proto.AppAlert;

public final class CloseClickListener implements View.OnClickListener {
    public final AppAlert alert;

    public CloseClickListener(AppAlert alert) {
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        View bar = (View) view.getParent();
        if (bar.getParent() instanceof ViewGroup) {
            ((ViewGroup) bar.getParent()).removeView(bar);
        }
        AppAlertState.processAlert(alert, true);
    }
}
