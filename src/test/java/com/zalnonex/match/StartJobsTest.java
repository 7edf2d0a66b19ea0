/*
 * Plays the started app through RunningGame on a 768 x 1280 stage. The tests follow it from the
 * loading screen to home, map, level intro and board, then through the back-key exit and a restart
 * that reads the saved progress back. Each test starts its own RunningGame, taps labels or stage
 * points, lets frames pass and reads labels, screens and dialogs. Statics are cleared after every
 * test.
 */
package com.zalnonex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import app.ads2.InterstitialManager;
import com.appbrain.AppBrainActivity;
import app.core2.p0_2;
import app.game.screen.BarrierView;
import app.game.screen.HomeScene;
import app.game.screen.PulsingButton;
import app.level.LevelController;
import app.level.UnlockBarriers;
import app.map.GameScreen;
import app.map.MainScreen;
import app.map.MapScreen;
import app.screens.LogoGroup;
import app.telemetry.LevelScore;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The start: loading screen, home, map, level intro, board, exit, and a second start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
public class StartJobsTest {

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    /** The button around the first visible label reading text. */
    private static g4.b_2 button(RunningGame app, String text) {
        // The label must exist: a null from label fails instanceof, and the next b read throws.
        // Otherwise the b links are followed until a g4.b_2 is reached.
        e4.b_2 actor = app.label(text);
        while (!(actor instanceof g4.b_2)) {
            actor = actor.b;
        }
        return (g4.b_2) actor;
    }

    private static float stageY(e4.b_2 actor) {
        // Stage y of the same centre point RunningGame taps; y grows upward, so a larger value
        // lies higher on screen.
        return actor.localToStageCoordinates(new b4.l_2(actor.k / 2, actor.l / 2)).b;
    }

    @Test
    public void loadingScreenThenItsEndCallbackOpensHome() {
        // 200 ms of frames falls within the loading screen's first second, so a LogoGroup is still
        // the first stage child and no screen is set; 5000 more ms reach home.
        RunningGame app = RunningGame.start(200);
        assertTrue(app.screens().currentStage.d.s.get(0) instanceof LogoGroup);
        assertNull(app.screens().currentScreen);
        app.frames(5000);
        assertTrue(app.screens().currentScreen instanceof HomeScene);
        assertTrue(app.labels().contains("Start"));
    }

    @Test
    public void startOpensTheMapWithLevelOneOpenAndTheFirstBarrierAfterLevelTwenty() {
        RunningGame app = RunningGame.start();
        app.tap("Start");
        MapScreen map = (MapScreen) app.screens().currentScreen;
        // On a fresh save, level 1's button has r0 false while levels 2 and 21 have it true. The
        // first barrier, BARRIER_LOCKED with label 40, lies in stage y between the labels 20 and
        // 21.
        assertFalse(button(app, "1").r0);
        assertTrue(button(app, "2").r0);
        assertTrue(button(app, "21").r0);
        BarrierView barrier = map.barriers.get(0);
        assertEquals(UnlockBarriers.BarrierState.BARRIER_LOCKED, barrier.state);
        assertEquals("40", barrier.label.x.toString());
        float y = stageY(barrier.label);
        assertTrue(y > stageY(app.label("20")) && y < stageY(app.label("21")));
    }

    @Test
    public void everyLevelButtonOnTheMapTakesAHitAtItsOwnCentre() {
        RunningGame app = RunningGame.start();
        for (int level = 1; level <= 235; level++) { // all solved: no cloud covers the far levels
            // The results are recorded before Start, so the map is built from the solved state and
            // lists all 235 buttons.
            app.game().services.recordLevelResult(app.game().levelSelector.getLevel(level),
                    LevelScore.newBuilder().setStars(3).setScore(1000).k(), 0, false, app.game().actionManager.levelDoneReporter);
        }
        app.tap("Start");
        MapScreen map = (MapScreen) app.screens().currentScreen;
        assertEquals(235, map.levelButtons.size());
        for (PulsingButton button : map.levelButtons) {
            map.scrollPane.Q = map.scrollPane.U + 550 - button.j; // the button mid-screen
            map.scrollPane.x0();
            b4.l_2 centre = button.localToStageCoordinates(new b4.l_2(button.k / 2, button.l / 2));
            // Hit-tests the stage at the button's centre after scrolling, then follows b links
            // from the hit actor. The check fails with the 1-based level if the chain ends at null
            // before the button.
            e4.b_2 hit = app.screens().currentStage.d.F(centre.a, centre.b, true);
            while (hit != null && hit != button) {
                hit = hit.b;
            }
            assertTrue("level " + (map.levelButtons.indexOf(button) + 1), hit == button);
        }
    }

    @Test
    public void levelOneShowsItsIntroAndPlayOpensTheBoard() {
        RunningGame app = RunningGame.start();
        app.tap("Start");
        app.tap("1");
        // Level 1 opens MainScreen as a dialog, so top() is checked, not currentScreen; the labels
        // are printed if the list check fails.
        assertTrue(app.top() instanceof MainScreen);
        assertTrue(app.labels().toString(), app.labels().containsAll(List.of("Level 1", "Score 400", "Play")));
        app.tap("Play");
        assertTrue(app.screens().currentScreen instanceof GameScreen);
        assertEquals(1, app.game().actionManager.flow.state.level.levelLimit_);
    }

    @Test
    public void backOnHomeAsksForFeedbackOnceThenShowsTheExitAdAndFinishes() {
        RunningGame app = RunningGame.start();
        app.back();
        // The first back on home shows a dialog without finishing; cancelling it finishes the
        // activity within 100 ms of frames.
        Dialog feedback = ShadowDialog.getLatestDialog();
        assertTrue(feedback.isShowing());
        assertFalse(app.activity.isFinishing());
        feedback.cancel();
        app.frames(100);
        assertTrue(app.activity.isFinishing());
        app.close();

        // Feedback was just asked for, so the next exit, a minute into the session, shows the exit interstitial.
        RunningGame again = RunningGame.start();
        InterstitialManager.Interstitial exit = again.activity.exitAds;
        // p0_2.i is static, so it holds the minute-old time only around this back press and is
        // reset to 0 right after.
        p0_2.i = System.currentTimeMillis() - 60000L;
        again.back();
        p0_2.i = 0L;
        // The exit interstitial reaches SHOWN and exitAds is cleared, yet the game keeps running
        // while the ad activity, built from the intent the game started, is up.
        assertEquals(InterstitialManager.InterstitialState.SHOWN, exit.state);
        assertNull(again.activity.exitAds);
        assertFalse(again.activity.isFinishing());
        // The SDK's interstitial screen runs in its own activity; once the player backs out of it, the game finishes.
        ActivityController<AppBrainActivity> ad = Robolectric.buildActivity(AppBrainActivity.class, shadowOf(again.activity).getNextStartedActivity()).setup();
        again.frames(100);
        assertFalse(again.activity.isFinishing());
        // The game finishes once the ad activity is backed out of and destroyed.
        ad.get().onBackPressed();
        ad.pause().stop().destroy();
        again.frames(100);
        assertTrue(again.activity.isFinishing());
    }

    @Test
    public void aSecondStartReadsTheCoinsLivesAndSolvedLevelsTheFirstSaved() {
        RunningGame app = RunningGame.start();
        app.tap("Start");
        app.tap("1");
        app.tap("Play");
        app.back();
        app.tap(243, 462); // the pause panel's home: leaving the level costs a life
        app.tap("1");
        app.tap("Play");
        LevelController controller = app.game().actionManager;
        // Points are set to 100000 before onLevelWon, and level 1 is saved with the 3 stars the
        // second start reads back.
        controller.flow.state.points = 100000;
        controller.onLevelWon(controller.flow.state);
        app.activity.rewardedVideoTask.run(); // a rewarded video's 10 coins on top of the first 70
        app.frames(500);
        app.close();

        RunningGame again = RunningGame.start();
        again.tap("Start");
        // The new run reads these from what the first run saved before close; the visible labels
        // must show the same 4 and 80.
        assertEquals(4, again.game().services.getLives());
        assertEquals(80, again.game().services.getAvailableCoins());
        assertEquals(3, again.game().services.getLevelScore(1).stars);
        assertFalse(button(again, "2").r0);
        assertTrue(again.labels().toString(), again.labels().containsAll(List.of("4", "80")));
    }
}
