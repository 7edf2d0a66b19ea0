package app.ui;

import android.content.DialogInterface;

/**
 * Finishes the dialog's activity on click if the dialog asks for it.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
  public final FeedbackDialogs.RatingFeedbackDialog owner;

  public ExitDialogListener(FeedbackDialogs.RatingFeedbackDialog owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Any button finishes the activity, but only when the owner's finishWhenDone is set.
    if (owner.finishWhenDone) {
      owner.getActivity().finish();
    }
  }
}
