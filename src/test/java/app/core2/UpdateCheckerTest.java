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
import org.robolectric.shadows.ShadowAlertDialog;

import cmn.UpdateRequest;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class UpdateCheckerTest {
    private HttpServer server;
    private int status;
    private String feed;

    @Before
    public void startFeedServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = feed.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        UpdateRequest.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        AppContext.appContext = RuntimeEnvironment.getApplication();
        AppInfo.instance = null;
        new InitTask(SdkPrefs.INSTANCE).run();
    }

    @After
    public void stopFeedServer() {
        server.stop(0);
    }

    @Test
    public void feedForANewerMinimumVersionLeadsToTheForcedUpgradeAndTheMarket() {
        status = 200;
        feed = "<feed><update package=\"com.zalnonex.match\" versionCode=\"300\" id=\"4\" message=\"New\"/>"
                + "<setting name=\"minver\" value=\"300\"/></feed>";
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();

        new UpdateChecker(new UpdateRequest(activity)).run();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("300", prefs.getString("minver", null));
        assertTrue(prefs.contains("lastUpdateCheck"));
        assertEquals(4, prefs.getInt("lastPopup", 0));
        assertTrue(AppInfo.get().versionCode < Integer.parseInt(prefs.getString("minver", "0")));

        UpdateDialogHelper<HostActivity> helper = new UpdateDialogHelper<HostActivity>(activity);
        helper.showDialog = true;
        helper.showOutdatedDialog();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent market = shadowOf(activity).getNextStartedActivity();
        assertTrue(market.getData().toString().startsWith("market://details?id=com.zalnonex.match&referrer="));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedFetchIsRecordedAsAFailure() {
        status = 500;
        feed = "";
        new UpdateChecker(new UpdateRequest(RuntimeEnvironment.getApplication())).run();
        shadowOf(Looper.getMainLooper()).idle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.contains("lastFailedCheck"));
        assertFalse(prefs.contains("lastUpdateCheck"));
        assertFalse(UpdateRequest.checking);
    }
}
