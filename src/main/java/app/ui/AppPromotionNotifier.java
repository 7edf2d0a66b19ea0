/*
 * Registers under "AppPromotion". Since isUnseen is always true and onDismiss records nothing, an
 * alert stays unseen here after any dismissal.
 */
package app.ui;

import app.ui.AlertManager.AppAlertBase;
import proto.AppAlert;

// Accepts every alert and does nothing with it
public final class AppPromotionNotifier extends AppAlertBase
{

    public AppPromotionNotifier()
    {
        super("AppPromotion");
    }

    @Override
    public final boolean isUnseen(final AppAlert alert)
    {
        return true;
    }

    @Override
    public final void onDismiss(final AppAlert alert, final boolean okPressed)
    {

    }

}
