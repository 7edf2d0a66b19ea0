// Stands in for the AppBrain SDK's app alert manager: the base of an alert kind's rule (which alerts are unseen, what a dismissal records).
package app.ui;

import proto.AppAlert;

public final class AlertManager {
    public abstract static class AppAlertBase {
        public final String name;

        public AppAlertBase(String name) {
            this.name = name;
        }

        /** True while the alert may still be shown. */
        public abstract boolean isUnseen(AppAlert alert);

        /** The alert was closed; accepted tells whether its action was taken. */
        public abstract void onDismiss(AppAlert alert, boolean accepted);
    }
}
