/*
 * Checks that GameProgressManager keeps level results, coins and lives in two file stores and
 * works out life refills from a stored time. openManager builds a new manager over the same two
 * files each time it is called, so a second call reads back what an earlier manager wrote. The
 * lives test does not wait in real time: it lowers a stored millisecond value inside
 * progressBuilder, which the manager then reads as time that has passed.
 */
package app.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.telemetry.GameState;
import app.telemetry.LevelData;
import app.telemetry.LevelScore;
import app.telemetry.Timing;

import cloud.lanvotro.LocalFileStore;
import cloud.lanvotro.MergingFileStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameProgressManagerTest {

    private Application app;

    @Before
    public void setUp() {
        // Each test starts from Robolectric's application, so the save files begin in the state
        // Robolectric gives them.
        app = RuntimeEnvironment.getApplication();
        // The running app, whose game thread the progress code hands its tasks to.
        c7.g_2.b = new k3.b_2();
    }

    /** A manager over the device-local and synced save files, loaded as the activity loads it. */
    private GameProgressManager openManager() {
        // Both stores use fixed file names, so every openManager call within a test opens the same
        // device-local and synced files.
        LocalFileStore<Timing> device = new LocalFileStore<>(app, Timing.DEFAULT_INSTANCE.l(), "prod_device_local.dat");
        GameProgressManager manager = new GameProgressManager(device, "device-a");
        MergingFileStore<GameState> synced =
                new MergingFileStore<>(app, GameState.DEFAULT_INSTANCE.l(), "prod_synced.dat", StatsMerger.INSTANCE);
        manager.syncer = synced;
        device.load(new LocalProgressCallback(manager));
        synced.load(new SafeMergeCallback(manager));
        return manager;
    }

    @Test
    public void levelResultAndCoinsAreSavedAndReadBack() {
        GameProgressManager manager = openManager();
        int startCoins = manager.getAvailableCoins();
        List<Object> firstSolves = new ArrayList<>();

        // The level is built with limit 1 and is read back below as level 1; the first-solve
        // callback should receive 1 exactly once.
        manager.recordLevelResult(LevelData.newBuilder().setLevelLimit(1).k(),
                LevelScore.newBuilder().setStars(3).setScore(1500).k(), 0.5f, false, firstSolves::add);
        manager.addCoins(30);
        // The reopened manager is expected to read these values from the files, so they are saved
        // before it is created.
        manager.saveProgress();

        GameProgressManager reopened = openManager();
        assertEquals(Collections.singletonList((Object) 1), firstSolves);
        assertEquals(3, reopened.getLevelScore(1).stars);
        assertEquals(1500, reopened.getLevelScore(1).score);
        assertEquals(1, reopened.getLevelStats(1).solvedCount);
        assertEquals(startCoins + 30, reopened.getAvailableCoins());
    }

    @Test
    public void livesRefillOneEveryThirtyMinutesUpToFive() {
        GameProgressManager manager = openManager();
        assertEquals(5, manager.getLives());
        manager.removeLife();
        manager.removeLife();
        manager.removeLife();
        // A new manager already sees 2 lives without any saveProgress call, so each removeLife
        // reaches the stored progress by itself.
        assertEquals(2, openManager().getLives());
        int wait = manager.getSecondsUntilRefill();
        // A full wait is 1800 s (30 minutes); the 10 s margin allows for time spent running the
        // test.
        assertTrue(wait > 1790 && wait <= 1800);

        // 65 minutes pass: two lives come back and the 5 minutes over count toward the next one.
        manager.progressBuilder.m();
        // 65 minutes is 3,900,000 ms. At one life per 30 minutes that returns two lives (2 to 4),
        // and the 5 minutes left over cut the next wait from 1800 to about 1500 s.
        manager.progressBuilder.b.size_bytes_ -= 65 * 60 * 1000L;
        assertEquals(4, manager.getLives());
        wait = manager.getSecondsUntilRefill();
        assertTrue(wait > 1490 && wait <= 1500);

        // Two more hours: full lives and no more waiting.
        manager.progressBuilder.m();
        // 120 more minutes would be worth four lives, but only one is missing, so the count stops
        // at 5 and no wait is left.
        manager.progressBuilder.b.size_bytes_ -= 120 * 60 * 1000L;
        assertEquals(5, manager.getLives());
        assertEquals(0, manager.getSecondsUntilRefill());
        assertEquals(5, openManager().getLives());
    }
}
