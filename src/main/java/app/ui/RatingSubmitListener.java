/*
 * Handles OK on the rating dialog. It rejects an empty rating and marks feedback complete. It then
 * either thanks a low rater or opens PostFeedbackDialog for a high one, and in both cases logs the
 * rating and the trimmed text.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import cmn.EventTracker;
import cmn.UrlEncoder;
import com.zalnonex.match.R;

// OK button of the rating dialog: stores the result and sends the feedback
public final class RatingSubmitListener implements View.OnClickListener
{
	public final FeedbackDialogs.RatingFeedbackDialog feedbackDialog;

	public RatingSubmitListener(FeedbackDialogs.RatingFeedbackDialog feedbackDialog) {
		this.feedbackDialog = feedbackDialog;
	}

	@Override
	public final void onClick(View view) {
		boolean recommend;
		FeedbackDialogs.RatingFeedbackDialog dialog = this.feedbackDialog;
		// Returns before saving anything, and the dialog stays open because its OK button no
		// longer dismisses on its own.
		if (((double) dialog.ratingBar.getRating()) < 0.5) {
			// no rating given yet
			Toast.makeText(dialog.getActivity(), R.string.feedback_tap, Toast.LENGTH_SHORT).show();
			return;
		}
		Activity activity = dialog.getActivity();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
		// Once this is set, shouldShowFeedback never offers the dialog again.
		editor.putBoolean("feedback_complete", true);
		editor.apply();

		String feedback = dialog.feedbackText.getText().toString().trim();
		boolean sendReview;
		// Only ratings strictly above ratingThreshold recommend: with 3.9, four stars do and 3.5
		// does not.
		if (!((double)dialog.ratingBar.getRating() > FeedbackDialogs.ratingThreshold)) {
			recommend = false;
		} else {
			recommend = true;
		}

		if (!recommend) {
			Toast.makeText(dialog.getActivity(), R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
		}
		else {
			// Only text that is non-blank after trimming counts as a review.
			if (!(feedback.length() > 0)) {
				sendReview = false;
			} else {
				sendReview = true;
			}

			if (sendReview) {
				// copy the review so that it can be pasted in the market
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager)dialog.getActivity().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(android.content.ClipData.newPlainText("App review", feedback));
			}
			Activity activity2 = dialog.getActivity();
			boolean finishWhenDone = dialog.finishWhenDone;
			Bundle args = new Bundle();
			args.putBoolean("has_review", sendReview);
			args.putBoolean("finish_when_done", finishWhenDone);
			// The follow-up dialog gets has_review and the same finish flag this dialog was
			// created with.
			FeedbackDialogs.PostFeedbackDialog dialog2 = new FeedbackDialogs.PostFeedbackDialog();
			dialog2.setArguments(args);
			dialog2.show(activity2.getFragmentManager(), null);
		}

		// Builds feedback=<rating>&msg=<encoded text>, which is sent for both high and low
		// ratings.
		StringBuilder sb = new StringBuilder();
		sb.append("feedback=");
		sb.append(dialog.ratingBar.getRating());
		sb.append("&msg=");
		sb.append(UrlEncoder.encode(feedback));

		EventTracker.logError(sb.toString(), null);

		dialog.dismiss();
		// After a high rating the activity stays open for PostFeedbackDialog, which carries the
		// same finish flag.
		if (dialog.finishWhenDone && !recommend) {
			dialog.getActivity().finish();
		}
	}
}
