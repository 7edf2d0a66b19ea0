// Stands in for the SDK listener of the simple feedback dialog's cancel button (the market choice declined).
package app.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final FeedbackDialogs.SimpleFeedbackDialog owner;

    public CancelClickListener(FeedbackDialogs.SimpleFeedbackDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.handleResult("simple", false);
    }
}
