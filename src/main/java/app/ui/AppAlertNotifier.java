/*
 * Alert handler registered under "AppAlertService" that treats an alert as unseen only while its
 * id_ matches AppAlertState.pendingAlert, and passes each dismissal with its manual flag to
 * AppAlertState.processAlert.
 */
package app.ui;

import app.ui.AlertManager.AppAlertBase;
import proto.AppAlert;

// Handles the alert that is currently pending in AppAlertState
public final class AppAlertNotifier extends AppAlertBase
{
    public AppAlertNotifier()
    {
        super("AppAlertService");
    }

    @Override
    public final boolean isUnseen(AppAlert alert)
    {
        return AppAlertState.pendingAlert != null && AppAlertState.pendingAlert.id_ == alert.id_;
    }

    @Override
    public final void onDismiss(AppAlert alert, boolean manual)
    {
        AppAlertState.processAlert(alert, manual);
    }

}
