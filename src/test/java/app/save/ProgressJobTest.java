/*
 * Drives the whole app through taps at fixed screen points: it wins level 1 with a set score, adds
 * coins and extra-moves boosters, closes the app and checks that a fresh start restores all of
 * them. It then fails the level once and moves Robolectric's clock forward to see one life come
 * back at the end of the refill interval, and not before.
 */
package app.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.level.Boosters;
import app.level.LevelController;
import app.telemetry.LevelProgressProto;

import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.RunningGame;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
// The progress code reads System.currentTimeMillis, which Robolectric serves from its clock in instrumented packages.
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class, instrumentedPackages = "app.save.GameProgressManager")
public class ProgressJobTest {

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    /** Home's Start, then level 1 from the map and its Play button. */
    private static LevelController playLevelOne(RunningGame game) {
        // These points are tied to the screen size in @Config. Changing the qualifiers moves the
        // Start, level 1 and Play buttons away from them.
        game.tap(384, 524);
        game.tap(384, 60);
        game.tap(384, 420);
        return game.game().actionManager;
    }

    @Test
    public void wonLevelCoinsAndBoostersSurviveARestartAndLivesRefillOnTheClock() {
        RunningGame game = RunningGame.start();
        LevelController controller = playLevelOne(game);
        int coins = game.game().services.getAvailableCoins();
        int boosters = game.game().services.getPlayCount(Boosters.extraMovesBooster);
        // The board reports the win with enough points for three stars.
        controller.flow.state.points = 100000;
        controller.onLevelWon(controller.flow.state);
        controller.awardCoins(50, "test");
        game.game().services.addToCount(Boosters.extraMovesBooster, 2);
        // The app gets 500 frames to act on these changes before it is closed.
        game.frames(500);
        game.close();

        RunningGame again = RunningGame.start();
        again.tap(384, 524);
        GameProgressManager progress = again.game().services;
        assertEquals(3, progress.getLevelScore(1).stars);
        assertEquals(100000, progress.getLevelScore(1).score);
        assertEquals(coins + 50, progress.getAvailableCoins());
        assertEquals(boosters + 2, progress.getPlayCount(Boosters.extraMovesBooster));
        // The coin total is looked for among the visible labels, so the screen reached after Start
        // must show it.
        assertTrue(again.labels().toString(), again.labels().contains(String.valueOf(coins + 50)));

        // A failed attempt costs a life; one comes back after the refill interval, not before.
        playLevelOne(again).onLevelFinished(true, LevelProgressProto.LevelOutcome.FAIL);
        // 5 lives less the one lost on the failed attempt.
        assertEquals(4, progress.getLives());
        // 29 minutes is one minute short of the 30-minute interval, so the count stays at 4 and
        // the remaining wait is between 1 and 60 s.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(29));
        assertEquals(4, progress.getLives());
        int wait = progress.getSecondsUntilRefill();
        assertTrue(String.valueOf(wait), wait > 0 && wait <= 60);
        // This last minute completes the interval.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        assertEquals(5, progress.getLives());
    }
}
