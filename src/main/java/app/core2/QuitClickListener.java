/*
 * Dialog click handler that finishes the owning helper's activity, whatever button or dialog
 * triggered it.
 */
package app.core2;

import android.content.DialogInterface;

public final class QuitClickListener implements DialogInterface.OnClickListener {
    public final UpdateDialogHelper owner;

    public QuitClickListener(UpdateDialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
