/*
 * Decides when to ask the user for feedback and provides the dialog fragments that ask.
 * shouldShowFeedback checks the installer, interval, show count and completion in shared
 * preferences. showFeedbackDialog records the showing and displays a given fragment with
 * finish_when_done set. The rating dialog's OK button goes through RatingSubmitListener, which may
 * open PostFeedbackDialog, and accepted answers reach handleResult, which opens the market page.
 * showFeedbackDialog fills the static texts, so it must run before these dialogs build their
 * views.
 */
package app.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import app.activity.AppActivity;
import app.analytics.Analytics;
import app.core2.AppDialogs;
import app.core2.AppInfo;
import app.core2.Log2;
import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.R;

@TargetApi(11)
public final class FeedbackDialogs
{
    // ratings above this value lead to the market dialog
    public static double ratingThreshold = 3.9;

    /**
     * Minimum gap between showings, in days, and the cap on how many times the dialog is shown.
     */
    public static int minDaysBetween = 3;
    public static int maxTimesShown = 3;
    public static boolean feedbackFlag;

    /**
     * Filled from string resources on the first showFeedbackDialog call unless already set, then
     * read by the dialogs.
     */
    public static String thanksText, thanksAfterText, title, message;

    /**
     * Returns true only when the app is not disabled, the install does not come from one of the
     * listed installers, more than minDaysBetween days have passed since the last showing, the cap
     * is not reached and no feedback was completed. With minDaysBetween 3 the gap is 259200
     * seconds, so a lastShown of 1000 needs a current time above 260200.
     */
    public static boolean shouldShowFeedback(SharedPreferences prefs)
    {
        AppInfo appInfo = AppInfo.get();

        boolean amazonDevice = "amzn".equals(appInfo.installer) || "com.amazon.venezia".equals(appInfo.installerPackage)
                || "huawei".equals(appInfo.installer) || "com.huawei.appmarket".equals(appInfo.installerPackage);
        if (amazonDevice || appInfo.disabled)
        {
            return false;
        }

        // Before the first showing no time is stored, so the interval counts from
        // appInfo.getDefaultShownTime().
        int lastShown = prefs.getInt("feedback_last_shown", appInfo.getDefaultShownTime());
        boolean alreadyProvided = prefs.getBoolean("feedback_complete", false);

        int numberOfTimesShown = prefs.getInt("feedback_times_shown", 0);
        // Whole seconds since the epoch as an int, the same unit stored under feedback_last_shown.
        int timeNow = (int) (System.currentTimeMillis() / 1000L);

        int secondsBetweenDialogs = 60 * 60 * 24 * minDaysBetween;

        if (timeNow > lastShown + secondsBetweenDialogs && numberOfTimesShown < maxTimesShown && !alreadyProvided)
        {
            return true;
        }

        return false;
    }

    /**
     * Sets any missing texts, then records the showing before showing the dialog, so the count
     * rises even if the show fails.
     */
    public static void showFeedbackDialog(final MainActivityWithAds activity, FeedbackDialogFragment feedbackDialog)
    {
        if (thanksText == null)
        {
            thanksText = activity.getString(R.string.feedback_text);
        }
        if (thanksAfterText == null)
        {
            thanksAfterText = activity.getString(R.string.feedback_text_after);
        }
        if (title == null)
        {
            title = activity.getString(R.string.feedback_simple_title);
        }
        if (message == null)
        {
            message = activity.getString(R.string.feedback_simple_message);
        }

        // write shared preferences stuff
        int timeNow = (int) (System.currentTimeMillis() / 1000L);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("feedback_last_shown", timeNow);
        editor.putInt("feedback_times_shown", prefs.getInt("feedback_times_shown", 0) + 1);
        editor.apply();

        Bundle args = new Bundle();
        // finish_when_done makes the fragment finish the activity when it is cancelled or done.
        args.putBoolean("finish_when_done", true);

        feedbackDialog.setArguments(args);

        // show dialog
        try
        {
            feedbackDialog.show(activity.getFragmentManager(), null); // throws exception if the fragment manager instance state is already saved
        }
        catch (IllegalStateException e)
        {
            // If the state is already saved no dialog appears, so the activity is finished here
            // just as it would be after the dialog.
            Log2.logWarn("feedbackdialog", e);
            activity.finish();
        }
    }

    /**
     * Base for the feedback dialogs. Its arguments must be set before creation, since onCreate
     * reads finish_when_done from them and getArguments() would otherwise be null.
     */
    public static abstract class FeedbackDialogFragment extends DialogFragment
    {
        public boolean finishWhenDone;

        @Override
        public final void onCancel(DialogInterface dialog)
        {
            super.onCancel(dialog);
            if (finishWhenDone)
            {
                getActivity().finish();
            }
        }

        @Override
        public final void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            finishWhenDone = getArguments().getBoolean("finish_when_done");
        }

        // logs the choice and opens the market page if it was accepted
        public final void handleResult(String group, boolean ok)
        {
            // The event value is 1 for accepted and 0 for declined.
            Analytics.logEvent("feedback_market", group, "", ok ? 1L : 0L);
            if (ok)
            {
                Activity activity = getActivity();
                // Failures to open the market link, such as no app handling it, are caught and
                // printed so the activity can still finish below.
                try
                {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                    activity.startActivity(intent);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            if (finishWhenDone)
            {
                getActivity().finish();
            }
        }
    }

    /**
     * Rating dialog with a star bar and free text; RatingSubmitListener reads both fields when OK
     * is pressed.
     */
    public static final class RatingFeedbackDialog extends FeedbackDialogFragment {
        public RatingBar ratingBar;
        public EditText feedbackText;

        @Override
        public final android.app.Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
            AppDialogs.DialogHelper helper = createDialogHelper(this.getActivity());
            AlertDialog.Builder builder = helper.builder;

            View feedback = LayoutInflater.from(helper.activity).inflate(R.layout.feedback_dialog, null);
            ratingBar = (RatingBar) feedback.findViewById(R.id.feedback_ratingbar);
            feedbackText = (EditText) feedback.findViewById(R.id.feedback_feedback);

            TextView thanksFeedback = (TextView) feedback.findViewById(R.id.feedback_thanks);
            thanksFeedback.setText(thanksText);

            builder.setView(feedback);

            // the OK listener is set in onResume so that the dialog stays open on invalid input
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setNegativeButton(android.R.string.cancel, new ExitDialogListener(this));

            return builder.create();
        }

        /**
         * Runs after the dialog is shown, so the positive button exists. Replacing its click
         * listener means a click no longer dismisses the dialog by itself, and
         * RatingSubmitListener dismisses it when done.
         */
        @Override
        public final void onResume() {
            super.onResume();
            ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RatingSubmitListener(this));
        }
    }

    public static final class PostFeedbackDialog extends FeedbackDialogFragment {
        public boolean hasReview;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // has_review comes from RatingSubmitListener and shows the market-copy view only when
            // a review was copied.
            hasReview = getArguments().getBoolean("has_review");
            AppDialogs.DialogHelper helper = createDialogHelper(this.getActivity());
            AlertDialog.Builder builder = helper.builder;
            View view = LayoutInflater.from(helper.activity).inflate(R.layout.post_feedback, null);

            view.findViewById(R.id.feedback_marketcopy).setVisibility(hasReview ? View.VISIBLE : View.GONE);

            TextView thanksAfterFeedback = (TextView) view.findViewById(R.id.feedback_thanks);
            thanksAfterFeedback.setText(thanksAfterText);

            builder.setView(view);

            builder.setPositiveButton(R.string.feedback_yes, new FullDialogListener(this));
                builder.setNegativeButton(R.string.feedback_no, new NoClickListener(this));

            return builder.create();
        }

    }

    /**
     * Plain two-button dialog using the static title and message.
     */
    public static final class SimpleFeedbackDialog extends FeedbackDialogFragment
    {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState)
        {
            AppDialogs.DialogHelper helper = createDialogHelper(getActivity());
            AlertDialog.Builder builder = helper.builder;
            builder.setTitle(title);
            builder.setMessage(message);

            builder.setPositiveButton(android.R.string.ok, new ConfirmClickListener(this));
            builder.setNegativeButton(R.string.feedback_simple_cancel, new CancelClickListener(this));

            return builder.create();
        }

    }

    /**
     * AppActivity instances get a plain AlertDialog.Builder on the activity; any other activity
     * gets its helper from AppDialogs.
     */
    public static AppDialogs.DialogHelper createDialogHelper(Activity activity)
    {
        if (activity instanceof AppActivity)
        {
            AppDialogs.DialogHelper helper = new AppDialogs.DialogHelper();
            helper.activity = activity;
            helper.builder = new AlertDialog.Builder(helper.activity);
            return helper;
        }
        else
        {
            return AppDialogs.getInstance().createHelper(activity);
        }
    }
}
