/*
 * Sets scm_promotions in the default shared prefs twice. Each time it resets PromoManager.instance
 * before building a new InterstitialTracker, so the tracker reads the fresh value. With "disabled"
 * the tracker has no link and g is false. With one app listed, g is true and the link carries a
 * package name. Clicking the first element of c then starts a VIEW intent with the URL
 * placeholders filled in.
 */
package tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads2.PromoManager;
import app.core2.AppContext;
import app.ui.SdkState;

/**
 * The cross-promotion icon on Home: its app comes from scm_promotions, a tap opens the app's
 * link; without promotions it stays hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class CrossPromotionJobTest {

    @Test
    public void iconShowsTheConfiguredAppAndATapOpensItsLink() {
        Application app = RuntimeEnvironment.getApplication();
        SdkState.instance.init(app, false);
        AppContext.appContext = app;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("scm_promotions", "disabled").commit();
        PromoManager.instance = null;
        InterstitialTracker hidden = new InterstitialTracker(activity, null);
        assertNull(hidden.link);
        assertFalse(hidden.g);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("scm_promotions",
                "{\"apps\":[{\"pkg\":\"scm/puzzle\",\"name\":\"Puzzle\",\"href\":\"https://promo.example/__TARGET__?s=__SRC__&c=__CAMPAIGN__\"}]}")
                .commit();
        PromoManager.instance = null;
        InterstitialTracker icon = new InterstitialTracker(activity, null);
        assertTrue(icon.g);
        // The expected name is not the JSON's pkg value: scm/puzzle must come out as this package.
        assertEquals("com.example.studio.puzzle", icon.link.packageName);

        ((h4.b_2) icon.c.a[0]).clicked(null, 0f, 0f);
        // Runs whatever the click posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // __TARGET__ becomes the package, __SRC__ becomes home and __CAMPAIGN__ becomes iconad.
        assertEquals("https://promo.example/com.example.studio.puzzle?s=home&c=iconad", opened.getDataString());
    }
}
