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
import app.telemetry.LevelProgressProto;
import app.telemetry.LevelScore;
import app.ui.EventUploader;
import app.ui.PendingEvent;

import game.scoring.Settings2;

import games.GamesSignInManager;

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
@Config(application = MonsterMatchApplication.class)
public class AnalyticsJobTest {

    @After
    public void tearDown() {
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
        game.popups.finishLevel(game.actionManager.flow.state, LevelProgressProto.LevelOutcome.FAIL, null, false);
        game.actionManager.awardCoins(25, "video");
        CoinUtils.trySpendCoins(game, 10, "booster", () -> { });
        new BillingEventHandler(game).onProductQuery(game.iapClient, null, new ProductDetails() {
            @Override public String getDescription() { return "120"; }
            @Override public String getPrice() { return "0.99"; }
            @Override public String getSku() { return "coins_120"; }
        });
        ((GamesSignInManager) game.purchases).showLeaderboards();
        // A first solve of level 7 (levels up to 10 and every tenth) goes to the ad SDK's conversion log.
        game.services.recordLevelResult(LevelData.newBuilder().setLevelLimit(7).k(),
                LevelScore.newBuilder().setStars(2).k(), 0f, false, game.actionManager.levelDoneReporter);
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
        assertTrue(all, all.contains("/success 1"));
        List<String> conversions = new ArrayList<>();
        for (PendingEvent pending : EventUploader.getInstance().queue.pending) {
            conversions.add(pending.event.e);
        }
        assertTrue(conversions.toString(), conversions.contains("l7_done"));
    }

    @Test
    public void levelTelemetryIsSampledAndKeptWhileTheUploadFails() {
        MatchGame game = Robolectric.buildActivity(MainActivityWithAds.class).setup().get().game;
        EventLogger logger = EventLogger.instance;
        List<LogEventProto> uploaded = new ArrayList<>();
        boolean[] online = {false};
        logger.uploader = event -> online[0] && uploaded.add(event);
        LevelData level = LevelData.newBuilder().setLevelLimit(3).k();

        // A negative shift keeps nothing; shift 0 keeps every event.
        logger.sampleShift = -1;
        game.popups.startLevel(level, Settings2.Difficulty.NORMAL);
        shadowOf(logger.handler.getLooper()).idle();
        assertEquals(0, logger.pending.size());
        logger.sampleShift = 0;
        game.popups.startLevel(level, Settings2.Difficulty.NORMAL);
        shadowOf(logger.handler.getLooper()).idle();
        assertEquals(1, logger.pending.size());

        online[0] = true;
        game.popups.startLevel(level, Settings2.Difficulty.NORMAL);
        shadowOf(logger.handler.getLooper()).idle();
        assertEquals(0, logger.pending.size());
        assertEquals(2, uploaded.size());
        assertTrue(uploaded.get(0).timestamp_ <= uploaded.get(1).timestamp_);
        assertEquals(0, uploaded.get(0).sampleShift_);
    }
}
