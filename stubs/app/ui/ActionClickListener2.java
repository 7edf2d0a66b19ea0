// Stands in for the AppBrain SDK's slider alert tap: removes the bar, records the alert as handled and opens its action.
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import proto.AppAlert;

public final class ActionClickListener2 implements View.OnClickListener {
    public final Activity activity;
    public final AppAlert alert;

    public ActionClickListener2(Activity activity, AppAlert alert) {
        this.activity = activity;
        this.alert = alert;
    }

    @Override
    public void onClick(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        AppAlertState.processAlert(alert, false);
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(alert.action_)));
        } catch (Exception e) {
            // Nothing can open the action.
        }
    }
}
