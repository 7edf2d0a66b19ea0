/*
 * Checks that game actions reach analytics as "category/action/label value" log lines and that
 * level telemetry is kept while it cannot be stored. The first test builds MainActivityWithAds and
 * drives a level start and fail, a coin award and spend, a product query, the leaderboards, and a
 * level 7 result, then reads the "Analytics" log and the EventUploader queue. The second starts
 * RunningGame, plays level 1 through taps and a drag while the telemetry folder is blocked by a
 * plain file, then checks the pending event is written once the folder can be made, in order, and
 * that a negative sample shift writes nothing.
 */
package com.zalnonex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.billing.ProductDetails;
import app.game.screen.BlasterActor;
import app.hud.CoinUtils;
import app.logging.EventLogger;
import app.logging.proto.LogEventProto;
import app.store.BillingEventHandler;
import app.telemetry.LevelData;
import app.telemetry.LevelEventProto;
import app.telemetry.LevelProgressProto;
import app.telemetry.LevelScore;
import app.ui.EventUploader;
import app.ui.PendingEvent;

import game.scoring.Settings2;

import games.GamesSignInManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The game's events reach the analytics host with their category, action and label. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
public class AnalyticsJobTest {

    @After
    public void tearDown() {
        // EventLogger.instance is static and outlives the per-test Application, so its uploader,
        // pending list and sampleShift are reset here; otherwise the second test's shift of -1 or
        // a leftover pending event would carry into later tests.
        GameTestSupport.clearStatics();
        EventLogger.instance.uploader = null;
        EventLogger.instance.pending.clear();
        EventLogger.instance.sampleShift = 0;
    }

    @Test
    public void levelCoinPurchaseAndSignInEventsReachAnalytics() {
        MatchGame game = Robolectric.buildActivity(MainActivityWithAds.class).setup().get().game;
        LevelData first = game.levelSelector.getLevel(1);
        game.actionManager.flow.startLevel(first, BlasterActor.NO_LISTENER, new HashSet<>(), new HashSet<>());
        game.popups.startLevel(first, Settings2.Difficulty.NORMAL);
        // Starting on the flow and the popups and then finishing with FAIL yields the
        // level/start/1 and level/fail/1 lines asserted below.
        game.popups.finishLevel(game.actionManager.flow.state, LevelProgressProto.LevelOutcome.FAIL, null, false);
        game.actionManager.awardCoins(25, "video");
        CoinUtils.trySpendCoins(game, 10, "booster", () -> { });
        // The description "120" becomes the event value and the price "0.99" the label, giving
        // iab/purchase/0.99 120.
        new BillingEventHandler(game).onProductQuery(game.iapClient, null, new ProductDetails() {
            @Override public String getDescription() { return "120"; }
            @Override public String getPrice() { return "0.99"; }
            @Override public String getSku() { return "coins_120"; }
        });
        ((GamesSignInManager) game.purchases).showLeaderboards();
        // A first solve of level 7 (levels up to 10 and every tenth) goes to the ad SDK's conversion log.
        game.services.recordLevelResult(LevelData.newBuilder().setLevelLimit(7).k(),
                LevelScore.newBuilder().setStars(2).k(), 0f, false, game.actionManager.levelDoneReporter);
        // Idling for 100 ms also runs main-looper posts that are delayed rather than immediate.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            events.add(item.msg);
        }
        String all = events.toString();
        assertTrue(all, events.contains("level/start/1 50"));
        assertTrue(all, events.contains("level/fail/1 50"));
        assertTrue(all, events.contains("coins/earned/video 25"));
        assertTrue(all, events.contains("coins/used/booster 10"));
        assertTrue(all, events.contains("iab/purchase/0.99 120"));
        // Only the "/success 1" ending of the sign-in event is checked.
        assertTrue(all, all.contains("/success 1"));
        List<String> conversions = new ArrayList<>();
        // Conversion names are read from the event names waiting in the uploader's queue.
        for (PendingEvent pending : EventUploader.getInstance().queue.pending) {
            conversions.add(pending.event.e);
        }
        assertTrue(conversions.toString(), conversions.contains("l7_done"));
    }

    /** Level 1 played in the started app: its events reach the telemetry server stand-in that the app sets up. */
    @Test
    public void levelTelemetryIsSampledAndKeptWhileTheUploadFails() throws Exception {
        RunningGame app = RunningGame.start();
        EventLogger logger = EventLogger.instance;
        File stored = new File(app.activity.getFilesDir(), "telemetry");
        // The server cannot store while its folder is a plain file: the level's start event stays pending.
        assertTrue(stored.createNewFile());
        app.tap("Start");
        app.tap("1");
        app.tap("Play");
        // Events are handled on the logger's own looper, so that one is idled rather than the main
        // looper.
        shadowOf(logger.handler.getLooper()).idle();
        // Exactly one event, the level's start, is waiting after Play.
        assertEquals(1, logger.pending.size());

        // Stored again: the tutorial's chain wins level 1, and the pending start event goes out before the finish event.
        assertTrue(stored.delete());
        app.drag(183, 371, 284, 371, 384, 371); // its cells (0, 4), (1, 4), (2, 4)
        app.frames(3000);
        shadowOf(logger.handler.getLooper()).idle();
        // Nothing is left pending once the folder exists.
        assertEquals(0, logger.pending.size());
        LogEventProto start = u7.l_2.t(LogEventProto.DEFAULT_INSTANCE, Files.readAllBytes(new File(stored, "event0.pb").toPath()));
        // Files are numbered in the order they were written: event0 is the start event and event1
        // the finish.
        LogEventProto finish = u7.l_2.t(LogEventProto.DEFAULT_INSTANCE, Files.readAllBytes(new File(stored, "event1.pb").toPath()));
        // eventType_ 1 marks the start and 2 the finish.
        assertEquals(1, u7.l_2.t(LevelEventProto.DEFAULT_INSTANCE, start.payload_.h()).eventType_);
        LevelEventProto won = u7.l_2.t(LevelEventProto.DEFAULT_INSTANCE, finish.payload_.h());
        assertEquals(2, won.eventType_);
        assertEquals(LevelProgressProto.LevelOutcome.SUCCESS.value, won.progress_.status_);
        // The kept start event is not stamped later than the finish that followed it.
        assertTrue(start.timestamp_ <= finish.timestamp_);
        assertEquals(0, finish.sampleShift_);

        // A negative shift keeps nothing.
        logger.sampleShift = -1;
        app.game().popups.startLevel(app.game().levelSelector.getLevel(1), Settings2.Difficulty.NORMAL);
        shadowOf(logger.handler.getLooper()).idle();
        // With the shift at -1 this new start event is not written, so the folder still holds only
        // the two files.
        assertEquals(2, stored.list().length);
    }
}
