package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zalnonex.match.MainActivityWithAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdCallbacks;
import ads.ExitTask;
import app.ads2.InterstitialManager.InterstitialLocation;
import app.ads2.InterstitialManager.InterstitialState;
import app.core2.AppContext;
import app.core2.p0_2;

/**
 * The in-app interstitial (shown when its frequency cap allows, reloaded after it closes) and the
 * exit one (shown on leaving, then the activity finishes), both over the AdMob stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialJobTest {

    @Test
    public void inAppRespectsItsCapAndExitFinishesTheActivityAfterTheAd() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.appContext = app;
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("interstitial_in_app", "admob/unit-in")
                .putString("interstitial_exit", "admob/unit-exit")
                .putBoolean("feedback_complete", true)
                .commit();
        InterstitialManager.creators = null;
        MainActivityWithAds activity = Robolectric.buildActivity(MainActivityWithAds.class).get();
        // As MainActivityWithAds.onStart makes them.
        activity.inAppAds = InterstitialManager.createInterstitial(activity, InterstitialLocation.IN_APP);
        activity.exitAds = InterstitialManager.createInterstitial(activity, InterstitialLocation.EXIT);
        activity.inAppAds.autoReload = true;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterstitialState.READY, activity.inAppAds.state);

        // Two minutes into the session, nothing shown yet: the in-app ad shows, closes and reloads.
        p0_2.i = System.currentTimeMillis() - 120000L;
        final List<Boolean> finished = new ArrayList<>();
        InterstitialManager.InterstitialListener listener = finished::add;
        assertTrue(InterstitialManager.show(activity, activity.inAppAds, true, listener));
        assertTrue(finished.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true), finished);
        assertEquals(InterstitialState.READY, activity.inAppAds.state);

        // Right after one was shown the cap refuses the next.
        assertFalse(InterstitialManager.show(activity, activity.inAppAds, true, listener));
        assertEquals(List.of(true, false), finished);

        // Exit, past the pause: the ad shows, and the activity finishes once it is dismissed.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("last_interstitial", 0L).commit();
        InterstitialManager.Interstitial exit = activity.exitAds;
        new ExitTask(0, new AdCallbacks(activity, activity), activity).run();
        assertNull(activity.exitAds);
        assertEquals(InterstitialState.SHOWN, exit.state);
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
