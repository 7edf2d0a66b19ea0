package app.ui;

import android.content.DialogInterface;

/**
 * Passes the "full" result to the dialog on click.
 */
public final class FullDialogListener implements DialogInterface.OnClickListener {
  public final FeedbackDialogs.PostFeedbackDialog owner;

  public FullDialogListener(FeedbackDialogs.PostFeedbackDialog owner) {
    this.owner = owner;
  }

  @Override public final void onClick(DialogInterface dialog, int which) {
    // Always reports "full", whichever button was pressed.
    owner.handleResult("full", true);
  }
}
