// Stands in for the AppBrain SDK's app alert display pieces: the alert fragment (the alert dialog, telling its listener when it closes) and that listener.
package app.ui;

import android.content.DialogInterface;

public final class AppAlerts {
    public interface AlertListener {
        void onDismiss(boolean accepted);
    }

    public static final class AlertFragment extends AppAlertFragment {
        public AlertListener listener;

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            if (listener != null) {
                listener.onDismiss(true);
            }
        }
    }
}
