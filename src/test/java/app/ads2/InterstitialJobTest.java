package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.Button;

import com.appbrain.AppBrainActivity;
import com.zalnonex.match.MainActivityWithAds;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import ads.AdCallbacks;
import ads.ExitTask;
import app.ads2.InterstitialManager.InterstitialLocation;
import app.ads2.InterstitialManager.InterstitialState;
import app.core2.AppContext;
import app.core2.SdkPrefs;
import app.core2.p0_2;
import app.ui.SdkInitializer;

/**
 * The in-app interstitial (shown when its frequency cap allows, reloaded after it closes) and the
 * exit one (shown on leaving, then the activity finishes), both AppBrain interstitials as the
 * string resources configure them: the SDK's screen opens in its own activity and closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialJobTest {

    @Test
    public void inAppRespectsItsCapAndExitFinishesTheActivityAfterTheAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.appContext = app;
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("feedback_complete", true).commit();
        InterstitialManager.creators = null;
        MainActivityWithAds activity = Robolectric.buildActivity(MainActivityWithAds.class).get();
        // As MainActivityWithAds.onStart makes them.
        activity.inAppAds = InterstitialManager.createInterstitial(activity, InterstitialLocation.IN_APP);
        activity.exitAds = InterstitialManager.createInterstitial(activity, InterstitialLocation.EXIT);
        activity.inAppAds.autoReload = true;
        SdkInitializer.ensureInitialized2(activity);
        // The SDK starts in the background; its queued tasks (the interstitials' preloads) then run.
        CountDownLatch started = new CountDownLatch(1);
        SdkPrefs.INSTANCE.runWhenReady(started::countDown);
        assertTrue(started.await(20, TimeUnit.SECONDS));
        assertTrue(InterstitialManager.creators.get(InterstitialLocation.IN_APP) instanceof AppBrainCreator);
        assertTrue(InterstitialManager.creators.get(InterstitialLocation.EXIT) instanceof AppBrainCreator);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterstitialState.READY, activity.inAppAds.state);

        // Two minutes into the session, nothing shown yet: the in-app ad shows, closes and reloads a
        // minute later.
        p0_2.i = System.currentTimeMillis() - 120000L;
        final List<Boolean> finished = new ArrayList<>();
        InterstitialManager.InterstitialListener listener = finished::add;
        assertTrue(InterstitialManager.show(activity, activity.inAppAds, true, listener));
        assertTrue(finished.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        runStartedAd(activity);
        assertEquals(List.of(true), finished);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(InterstitialState.READY, activity.inAppAds.state);

        // Right after one was shown the cap refuses the next.
        assertFalse(InterstitialManager.show(activity, activity.inAppAds, true, listener));
        assertEquals(List.of(true, false), finished);

        // Exit, past the pause: the ad shows, and the activity finishes once the SDK's screen closes.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("last_interstitial", 0L).commit();
        InterstitialManager.Interstitial exit = activity.exitAds;
        new ExitTask(0, new AdCallbacks(activity, activity), activity).run();
        assertNull(activity.exitAds);
        assertEquals(InterstitialState.SHOWN, exit.state);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        runStartedAd(activity);
        assertTrue(activity.isFinishing());
    }

    /** Runs the SDK's ad activity that the game started, as Android would: its screen shows, the player taps No and it closes. */
    private static void runStartedAd(MainActivityWithAds activity) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AppBrainActivity> ad = Robolectric.buildActivity(AppBrainActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup screen = (ViewGroup) ((ViewGroup) ad.get().findViewById(android.R.id.content)).getChildAt(0);
        Button no = (Button) screen.getChildAt(2);
        assertEquals("No", no.getText().toString());
        no.performClick();
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
