// Stands in for the SDK listener of the simple feedback dialog's OK button (the market choice accepted).
package app.ui;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final FeedbackDialogs.SimpleFeedbackDialog owner;

    public ConfirmClickListener(FeedbackDialogs.SimpleFeedbackDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.handleResult("simple", true);
    }
}
