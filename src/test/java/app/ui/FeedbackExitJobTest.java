/*
 * Runs the exit task on a MainActivityWithAds with the feedback counters cleared, so the rating
 * dialog appears. The test sets the rating bar and presses the dialog's positive button. With 4
 * stars a second dialog follows, whose Yes opens the app's market page and finishes the activity.
 * With 3 stars the dialog closes and the activity finishes with no activity started. rateOnExit
 * holds the steps both tests share.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RatingBar;

import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.MonsterMatchApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ads.AdCallbacks;
import ads.ExitTask;

/**
 * Leaving from Home while feedback is due: the rating dialog from its layout, a rating above the
 * threshold leads to the follow-up dialog and its Yes opens the market page, then the activity
 * finishes; a rating at or below it only thanks and finishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MonsterMatchApplication.class)
public class FeedbackExitJobTest {

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    private static AlertDialog rateOnExit(MainActivityWithAds activity, float stars) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Removing these keys and the static flag makes feedback due again, whatever an earlier
        // run stored.
        prefs.edit().remove("feedback_last_shown").remove("feedback_times_shown").remove("feedback_complete").commit();
        FeedbackDialogs.feedbackFlag = false;
        // The task runs on the test thread; idling the main looper then runs what it posted,
        // including showing the dialog.
        new ExitTask(0, new AdCallbacks(activity, activity), activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog counts once in feedback_times_shown.
        assertEquals(1, prefs.getInt("feedback_times_shown", 0));
        ((RatingBar) dialog.findViewById(com.zalnonex.match.R.id.feedback_ratingbar)).setRating(stars);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Feedback is marked complete after the button, whatever the rating.
        assertTrue(prefs.getBoolean("feedback_complete", false));
        return dialog;
    }

    @Test
    public void highRatingLeadsToTheMarketPage() {
        MainActivityWithAds activity = Robolectric.buildActivity(MainActivityWithAds.class).setup().get();
        AlertDialog rating = rateOnExit(activity, 4f);
        AlertDialog post = (AlertDialog) ShadowDialog.getLatestDialog();
        // A different dialog is up, and the activity stays open until it is answered.
        assertTrue(post != rating && post.isShowing());
        assertFalse(activity.isFinishing());
        post.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        // The market URI ends with the activity's package name.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lowRatingOnlyFinishes() {
        MainActivityWithAds activity = Robolectric.buildActivity(MainActivityWithAds.class).setup().get();
        // 3 stars is at or below the threshold, so no second dialog follows.
        AlertDialog rating = rateOnExit(activity, 3f);
        assertFalse(rating.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
