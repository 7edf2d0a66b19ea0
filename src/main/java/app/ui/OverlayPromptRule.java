/*
 * Alert rule named SCMOverlay sharing the o_last_id preference with InterstitialRouter.markShown:
 * an alert is unseen while its id exceeds the stored one, and dismissing it records its id.
 */
package app.ui;

import android.content.Context;
import android.preference.PreferenceManager;

import proto.AppAlert;

public final class OverlayPromptRule extends AlertManager.AppAlertBase {
    public final Context context;

    public OverlayPromptRule(Context context) {
        super("SCMOverlay");
        this.context = context;
    }

    @Override // promo.AlertManager.AppAlertBase
    public final boolean isUnseen(AppAlert appAlert) {
        // With nothing stored, the -1 default makes every id from 0 up unseen.
        return appAlert.id_ > PreferenceManager.getDefaultSharedPreferences(this.context).getInt("o_last_id", -1);
    }

    @Override // promo.AlertManager.AppAlertBase
    public final void onDismiss(AppAlert appAlert, boolean z) {
        // The id is recorded for either value of z.
        int id = appAlert.id_;
        InterstitialRouter.markShown(this.context, id);
    }
}
