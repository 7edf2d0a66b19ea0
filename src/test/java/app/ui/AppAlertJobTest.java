package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.appbrain.AppBrainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core2.AppContext;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;

/**
 * An app alert from the settings (pref "overlay": its page and id) shows once, when the SDK
 * starts on an activity: not again while it is up, nor after it was closed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAlertJobTest {

    /** Lets the main queue run and then go idle (Robolectric runs idle handlers after a message). */
    private static void idle() {
        new Handler(Looper.getMainLooper()).post(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void alertFromTheSettingsShowsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        SdkState.instance.init(app, false);
        AppContext.appContext = app;
        InterstitialRouter.overlayRule = null;
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("overlay", "{\"url\":\"https://promo.example/alert\",\"id\":7}").commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SdkInitializer.ensureInitialized2(activity);
        idle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        WebView page = (WebView) shadowOf(alert).getView();
        assertEquals("https://promo.example/alert", shadowOf(page).getLastLoadedUrl());

        // Not a second time while it is up.
        SdkInitializer.ensureInitialized2(activity);
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(alert.isShowing());
        assertEquals(7, PreferenceManager.getDefaultSharedPreferences(app).getInt("o_last_id", -1));

        // Closed once: it stays away.
        SdkInitializer.ensureInitialized2(activity);
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void interstitialOverlayOpensTheSdkInterstitialScreen() {
        Application app = RuntimeEnvironment.getApplication();
        SdkState.instance.init(app, false);
        AppContext.appContext = app;
        InterstitialRouter.overlayRule = null;
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("overlay", "{\"url\":\"interstitial://promo\",\"id\":8}").commit();
        // The SDK setting for the app popup instead of the interstitial: never, here.
        PrefsEditor editor = new PrefsEditor(SdkPrefs.INSTANCE.getInternalPrefs());
        editor.putString("apppopup", "0");
        editor.commit();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SdkInitializer.ensureInitialized2(activity);
        idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("interstitial", started.getStringExtra("screen"));
        assertEquals(8, PreferenceManager.getDefaultSharedPreferences(app).getInt("o_last_id", -1));
    }
}
