// Stands in for the AppBrain SDK's app alert display: once the activity's queue is idle, an unseen alert shows its page in a dialog; closing it tells the rule.
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.MessageQueue;
import android.webkit.WebView;

import app.core2.AppDialogs;
import app.core2.ThreadUtils;
import proto.AppAlert;

public final class AlertIdleHandler implements MessageQueue.IdleHandler {
    public final Activity activity;
    public final AppAlert alert;
    public final AlertManager.AppAlertBase rule;

    public AlertIdleHandler(Activity activity, AppAlert alert, AlertManager.AppAlertBase rule) {
        this.activity = activity;
        this.alert = alert;
        this.rule = rule;
    }

    @Override
    public boolean queueIdle() {
        if (ThreadUtils.isActivityGone(activity) || !rule.isUnseen(alert) || AppDialogs.getInstance().isShowing(activity)) {
            return false;
        }
        WebView page = new WebView(activity);
        page.loadUrl(alert.action_);
        AlertDialog dialog = AppDialogs.getInstance().createHelper(activity).builder
                .setView(page)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                rule.onDismiss(alert, true);
            }
        });
        dialog.show();
        AppDialogs.showing.put(activity, dialog);
        return false;
    }
}
