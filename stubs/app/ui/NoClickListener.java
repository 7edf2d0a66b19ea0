// Stands in for the SDK listener of the feedback dialog's 'no' button (the market choice declined).
package app.ui;

import android.content.DialogInterface;

public final class NoClickListener implements DialogInterface.OnClickListener {
    public final FeedbackDialogs.PostFeedbackDialog owner;

    public NoClickListener(FeedbackDialogs.PostFeedbackDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.handleResult("full", false);
    }
}
