package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.appbrain.AppBrainActivity;
import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.MonsterMatchApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core2.PrefsEditor;
import app.core2.SdkPrefs;
import app.game.screen.MoreGamesHandler;

/**
 * "More games" on the result screen opens the SDK's offerwall screen in its own activity, a web
 * page from the offerwall server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MonsterMatchApplication.class)
public class OfferwallJobTest {

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    @Test
    public void moreGamesOpensTheOfferwallScreen() throws InterruptedException {
        MainActivityWithAds activity = Robolectric.buildActivity(MainActivityWithAds.class).setup().get();
        PrefsEditor editor = new PrefsEditor(SdkPrefs.INSTANCE.getInternalPrefs());
        // The host set here reappears in the loaded URL, joined with port 8092.
        editor.putString("owserver", "127.0.0.1");
        editor.commit();

        // Called with both arguments null.
        new MoreGamesHandler(activity.game).b(null, null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppBrainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("offerwall", started.getStringExtra("screen"));

        // Built from the same intent so it shows the screen the handler asked for.
        AppBrainActivity sdk = Robolectric.buildActivity(AppBrainActivity.class, started).setup().get();
        assertTrue(sdk.state.screen instanceof OfferwallFragment);
        WebView page = ((OfferwallFragment) sdk.state.screen).webView;
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper each time until
        // the page has a URL.
        for (int i = 0; i < 100 && shadowOf(page).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http://127.0.0.1:8092/offerwall/?data="));

        // The error page's retry link keeps the failing address whole: its escapes and its fragment.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FAILED", "http://127.0.0.1:8092/offerwall/?a=%2F#top");
        String html = shadowOf(page).getLastLoadData().data;
        // In the href, % becomes %25 and # becomes %23, so ?a=%2F#top appears as ?a=%252F%23top
        // with nothing lost.
        assertTrue(html, html.contains("<a href=\"http://127.0.0.1:8092/offerwall/?a=%252F%23top\">"));
    }
}
