/*
 * Starts the whole game through RunningGame with the feed URL pointed either at a local server or
 * at a port where nothing listens, then checks what the start's feed check leaves behind. A feed
 * answer stores its settings, here minver and scmset. A minver above the installed version makes
 * the next resume show a dialog that cannot be cancelled. With no server the failure is stamped
 * and the game still reaches HomeScene. tearDown restores the feed URL, clears
 * UpdateDialogHelper.dialogShown and calls GameTestSupport.clearStatics, so later tests do not
 * inherit this test's state.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.game.screen.HomeScene;

import cmn.UpdateRequest;

import com.sun.net.httpserver.HttpServer;
import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.RunningGame;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
public class UpdateJobTest {
    /**
     * Read when the test instance is built, so tearDown can restore whatever URL a test replaces.
     */
    private final String feedUrl = UpdateRequest.baseUrl;

    @After
    public void tearDown() {
        UpdateRequest.baseUrl = feedUrl;
        UpdateDialogHelper.dialogShown = false;
        GameTestSupport.clearStatics();
    }

    /** Lets frames pass until the start's feed check has ended one way or the other. */
    private static SharedPreferences awaitCheck(RunningGame game) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(game.activity);
        // Up to 100 rounds of 100 frames each, stopping as soon as either stamp exists. It returns
        // the prefs even when neither stamp appears, leaving the asserts to fail.
        for (int i = 0; i < 100 && !prefs.contains("lastUpdateCheck") && !prefs.contains("lastFailedCheck"); i++) {
            game.frames(100);
        }
        return prefs;
    }

    @Test
    public void theFeedsSettingsAreStoredAndAHigherMinverForcesTheUpgrade() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<feed><update package=\"com.zalnonex.match\" versionCode=\"1\" id=\"1\" message=\"\"/><setting name=\"minver\" value=\"99999\"/><setting name=\"scmset\" value=\"{}\"/></feed>"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            UpdateRequest.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            RunningGame game = RunningGame.start();
            SharedPreferences prefs = awaitCheck(game);
            assertEquals("99999", prefs.getString("minver", null));
            // Settings other than minver are stored as given, so scmset holds the literal "{}".
            assertEquals("{}", prefs.getString("scmset", null));
            assertTrue(prefs.contains("lastUpdateCheck"));

            // The next resume finds the installed version below minver.
            game.controller.pause().resume();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // A non-cancelable dialog cannot be dismissed with back, which is what makes the
            // upgrade forced.
            assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void withNoServerTheFailureIsRecordedAndTheGameGoesOn() throws Exception {
        int port;
        // Binding port 0 on loopback finds a free port. Closing the socket leaves nothing
        // listening there, so the feed connection fails.
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        UpdateRequest.baseUrl = "http://127.0.0.1:" + port;
        RunningGame game = RunningGame.start();
        SharedPreferences prefs = awaitCheck(game);
        assertTrue(prefs.contains("lastFailedCheck"));
        // A failed fetch stores no settings.
        assertFalse(prefs.contains("minver"));
        // The message shows the actual top scene when the assert fails.
        assertTrue(String.valueOf(game.top()), game.top() instanceof HomeScene);
    }
}
