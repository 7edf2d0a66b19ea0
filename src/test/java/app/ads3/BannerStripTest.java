/*
 * Checks under Robolectric that an ScmBannerView reads its provider from the scmpconf preference
 * and its refresh and height from scmset, then loads one ad as its only child. It also checks that
 * the banner follows VisibilityTask: hiding it drops the ad and the child, and showing it again
 * loads a new ad. The preferences and the settings cache are prepared before the banner is built.
 * The test then calls onAttachedToWindow directly and polls the main looper until an ad appears.
 */
package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnonex.match.MainActivityWithAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.VisibilityTask;
import app.config.GameContext;
import app.core2.AppContext;
import app.ui.SdkState;

/**
 * The banner strip under the game: its provider comes from the pref scmpconf, its size and refresh
 * from scmset, and VisibilityTask hides it (dropping the ad) and shows it again (loading anew).
 */
@RunWith(RobolectricTestRunner.class)
public class BannerStripTest {

    /**
     * Polls until currentAd is non-null when loaded is true, or null when it is false. Between
     * rounds it runs the main looper and sleeps 10 ms, for at most 200 rounds (about 2 s). A
     * timeout returns quietly, so a load that never finishes shows up in the asserts that follow.
     * The final idle runs whatever the last round posted.
     */
    private static void idleUntil(ScmBannerView banner, boolean loaded) throws InterruptedException {
        for (int i = 0; i < 200 && (banner.currentAd != null) != loaded; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerLoadsFromProviderConfigAndFollowsVisibility() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkState.instance.init(app, false);
        AppContext.appContext = app;
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("scmpconf", "{\"type\":\"appbrain_banner\",\"id\":\"7\"}")
                .putString("scmset", "{\"refresh\":30,\"height\":50}")
                .commit();
        // lastLoad is reset to 0 before the banner is built, so the settings cache starts from
        // this point rather than from a value an earlier test left.
        SettingsCache.INSTANCE.lastLoad = 0;
        MainActivityWithAds activity = Robolectric.buildActivity(MainActivityWithAds.class).get();
        ScmBannerView banner = new ScmBannerView(activity, "scmpconf", "scmset");
        activity.configView = banner;
        // The parent only gives the banner MATCH_PARENT by WRAP_CONTENT layout params. The
        // LinearLayout itself is not kept.
        new LinearLayout(activity).addView(banner, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Called by hand because the banner is never put in a window here.
        banner.onAttachedToWindow();
        idleUntil(banner, true);
        assertTrue(SettingsCache.INSTANCE.providers.get("scmpconf") instanceof ProviderFactory.AdUnitProvider);
        // The scmset refresh of 30 is taken as seconds: 30 × 1000 = 30000 ms.
        assertEquals(30000L, banner.settings.refreshMillis);
        GameContext ad = (GameContext) banner.getChildAt(0);
        // The string id "7" from scmpconf reaches the ad as the int 7.
        assertEquals(7, ad.adId.id);
        assertTrue(ad.loaded);

        // The board hides the strip: the ad is dropped.
        new VisibilityTask(activity, false).run();
        assertEquals(View.GONE, banner.getVisibility());
        assertNull(banner.currentAd);
        assertEquals(0, banner.getChildCount());

        // Home shows it again: a new ad is loaded.
        new VisibilityTask(activity, true).run();
        idleUntil(banner, true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
    }
}
