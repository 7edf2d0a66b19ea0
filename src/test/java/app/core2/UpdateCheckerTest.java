/*
 * Runs the update check against a local HTTP server that answers every path with the status and
 * body the test has set, with UpdateRequest.baseUrl pointed at it. A good feed stores minver and
 * the update's id as lastPopup in the default preferences and stamps lastUpdateCheck. The
 * activity's next resume then shows a dialog whose positive button opens the market page and
 * finishes the activity. A 500 answer stamps lastFailedCheck instead. Both tests check that
 * UpdateRequest.checking is false once the check has ended.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.screens.BaseActivity;
import cmn.UpdateRequest;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class UpdateCheckerTest {
    private HttpServer server;
    private int status;
    private String feed;

    @Before
    public void startFeedServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back for baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // status and feed are read on each request, so a test sets them before triggering the
            // check.
            byte[] body = feed.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        UpdateRequest.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        AppContext.appContext = RuntimeEnvironment.getApplication();
        AppInfo.instance = null;
        // Runs on the freshly set application context after AppInfo.instance is cleared.
        new InitTask(SdkPrefs.INSTANCE).run();
    }

    @After
    public void stopFeedServer() {
        server.stop(0);
    }

    /** The game's activity base with nothing added. */
    public static class Host extends BaseActivity {
    }

    @Test
    public void resumeFetchesTheFeedAndTheNextResumeForcesTheUpgradeToTheMarket() throws Exception {
        status = 200;
        // The dialog on the second resume shows that the installed version is below 300.
        feed = "<feed><update package=\"com.zalnonex.match\" versionCode=\"300\" id=\"4\" message=\"New\"/>"
                + "<setting name=\"minver\" value=\"300\"/></feed>";
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        Host activity = controller.get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        long end = System.currentTimeMillis() + 10000;
        // The fetch is asynchronous and lastUpdateCheck marks its end. The loop polls for that
        // stamp for up to 10 s, idling the main looper so that posted results are applied.
        while (!prefs.contains("lastUpdateCheck") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("300", prefs.getString("minver", null));
        // lastPopup takes the update's id attribute, 4.
        assertEquals(4, prefs.getInt("lastPopup", 0));
        assertFalse(UpdateRequest.checking);

        // This second resume finds the stored minver and shows the upgrade dialog.
        controller.pause().resume();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent market = shadowOf(activity).getNextStartedActivity();
        // The market URI names the package and carries a referrer parameter. The activity finishes
        // once the intent is sent.
        assertTrue(market.getData().toString().startsWith("market://details?id=com.zalnonex.match&referrer="));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchIsRecordedAsAFailure() {
        status = 500;
        feed = "";
        // run() is called on the test thread; idling the looper afterwards applies what it posted.
        new UpdateChecker(new UpdateRequest(RuntimeEnvironment.getApplication())).run();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.contains("lastFailedCheck"));
        assertFalse(prefs.contains("lastUpdateCheck"));
        assertFalse(UpdateRequest.checking);
    }
}
