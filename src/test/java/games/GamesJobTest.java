package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.common.api.internal.r0_2;
import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.R;
import com.zalnonex.match.RunningGame;

import helper.GameHelper;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
public class GamesJobTest {

    @After
    public void tearDown() {
        r0_2.signInRequired = false;
        GameTestSupport.clearStatics();
    }

    private static Properties read(Activity activity, String name) throws Exception {
        Properties values = new Properties();
        try (FileInputStream in = new FileInputStream(new File(activity.getFilesDir(), "games/" + name + ".properties"))) {
            values.load(in);
        }
        return values;
    }

    @Test
    public void cancelledSignInIsCountedThenTheRetrySignsInAndShowsTheLists() throws Exception {
        RunningGame game = RunningGame.start();
        Activity activity = game.activity;

        // Achievements on Home: the player is not signed in here and cancels the sign-in screen.
        r0_2.signInRequired = true;
        game.tap(476, 320);
        game.activity.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_CANCELED, null);
        game.frames(100);
        assertEquals(1, activity.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).getInt("KEY_SIGN_IN_CANCELLATIONS", 0));
        AlertDialog retry = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals(activity.getString(R.string.login_to_google_games_failed), shadowOf(retry).getTitle().toString());

        // Try again shows the sign-in screen again; the player signs in and the achievements list opens.
        assertEquals("com.google.android.gms.games.SIGN_IN", shadowOf(activity).getNextStartedActivity().getAction());
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        game.frames(100);
        assertEquals("com.google.android.gms.games.SIGN_IN", shadowOf(activity).getNextStartedActivity().getAction());
        r0_2.signInRequired = false;
        game.activity.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_OK, null);
        game.frames(200);
        Intent achievements = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", achievements.getAction());
        // Then the leaderboards icon opens its list at once.
        game.tap(380, 320);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(activity).getNextStartedActivity().getAction());

        // Signed in: unlocking barrier 1 unlocks its achievement and counts the event; earned coins count too.
        game.game().actionManager.showPanel(1);
        game.frames(1000);
        game.tap(activity.getString(R.string.barrier_continue));
        game.game().actionManager.awardCoins(50, "test");
        assertTrue(read(activity, "achievements").containsKey(activity.getString(R.string.achievement_unlock_barrier_1)));
        Properties events = read(activity, "events");
        assertEquals("1", events.getProperty(activity.getString(R.string.event_unlocked_barrier)));
        assertEquals("50", events.getProperty(activity.getString(R.string.event_earned_coins)));
    }

    @Test
    public void aSignedInPlayerIsSignedInAgainAtTheNextStartUntilASignInIsCancelled() {
        // The player signs in through the achievements icon; the next start signs in by itself.
        RunningGame first = RunningGame.start();
        first.tap(476, 320);
        first.close();
        RunningGame second = RunningGame.start();
        assertTrue(((GamesSignInManager) second.activity.accountHolder).isConnected());
        second.close();

        // The sign-in has lapsed: the start's sign-in fails with no dialog; the player cancels the
        // sign-in screen and then the retry dialog.
        r0_2.signInRequired = true;
        RunningGame third = RunningGame.start();
        assertFalse(((GamesSignInManager) third.activity.accountHolder).isConnected());
        assertNull(ShadowAlertDialog.getLatestDialog());
        third.tap(476, 320);
        third.activity.onActivityResult(GameHelper.RC_RESOLVE, Activity.RESULT_CANCELED, null);
        third.frames(100);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        third.close();

        // The next start stays signed out, though signing in would succeed now.
        r0_2.signInRequired = false;
        RunningGame fourth = RunningGame.start();
        assertFalse(((GamesSignInManager) fourth.activity.accountHolder).isConnected());
    }
}
