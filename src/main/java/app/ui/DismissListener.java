/*
 * Dialog button listener that hands its alert to AppAlertState.processAlert with false, whichever
 * button index is pressed.
 */
package app.ui;

import android.content.DialogInterface;

import proto.AppAlert;

public final class DismissListener implements DialogInterface.OnClickListener {

    public final AppAlert item;

    public DismissListener(AppAlert appAlert) {
        this.item = appAlert;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppAlertState.processAlert(this.item, false);
    }
}
