package app.ui;

import app.alerts.AppAlertBase;
import app.model.AppAlert;

// Handles the alert that is currently pending in AppAlertState
public final class AppAlertNotifier extends AppAlertBase
{
    public AppAlertNotifier()
    {
        super("AppAlertService");
    }

    /**
     * Only the pending alert matches, by id; with nothing pending, nothing matches.
     */
    @Override
    public final boolean matches(AppAlert alert)
    {
        return AppAlertState.pendingAlert != null && AppAlertState.pendingAlert.id == alert.id;
    }

    @Override
    public final void handle(AppAlert alert, boolean manual)
    {
        // processAlert also clears the pending alert.
        AppAlertState.processAlert(alert, manual);
    }

}
