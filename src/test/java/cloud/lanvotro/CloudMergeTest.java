package cloud.lanvotro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.core2.AppContext;
import app.save.GameProgressManager;
import app.save.LocalProgressCallback;
import app.save.SyncMergeCallback;
import app.telemetry.GameState;
import app.telemetry.LevelData;
import app.telemetry.LevelScore;
import app.telemetry.Timing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.r0_2;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z6.h_2;

@RunWith(RobolectricTestRunner.class)
public class CloudMergeTest {

    private Application app;
    private r0_2 client;

    /** A device's manager whose synced state goes through the cloud snapshot, as MainActivityWithAds wires it. */
    private GameProgressManager openDevice(String device) {
        LocalFileStore<Timing> local = new LocalFileStore<>(app, Timing.DEFAULT_INSTANCE.l(), device + "_device_local.dat");
        GameProgressManager manager = new GameProgressManager(local, device);
        local.load(new LocalProgressCallback(manager));
        MergeUtil.VersionedMerger<GameState> merger = new MergeUtil.VersionedMerger<>();
        MergingFileStore<GameState> synced =
                new MergingFileStore<>(app, GameState.DEFAULT_INSTANCE.l(), device + "_synced.dat", merger.merger);
        manager.syncer = new CloudStore<GameState>(app, client, "prod_syncedstate", synced, merger, GameState.DEFAULT_INSTANCE.l());
        return manager;
    }

    /** Lets the cloud store's worker finish and the main thread deliver its results. */
    private static void settle(GameProgressManager manager) throws Exception {
        ((CloudStore) manager.syncer).executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void win(GameProgressManager manager, int level, int stars, int score) {
        manager.recordLevelResult(LevelData.newBuilder().setLevelLimit(level).k(),
                LevelScore.newBuilder().setStars(stars).setScore(score).k(), 0.5f, false, value -> { });
    }

    @Test
    public void anotherDevicesProgressMergesWithTheLocalState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.appContext = app;
        // The running app, whose game thread the progress code hands its tasks to.
        c7.g_2.b = new k3.b_2();
        client = new GoogleApiClient.Builder(app).a(h_2.API).d();
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();

        // The other device solved level 1 with 3 stars, earned 20 coins and reached barrier 1 late.
        GameProgressManager other = openDevice("b");
        win(other, 1, 3, 1500);
        other.addCoins(20);
        other.recordBarrierReached(1, 2_000_000L);
        other.saveProgress();
        settle(other);

        // This device: a higher score with fewer stars on level 1, level 2, 5 coins, barrier 1 earlier.
        GameProgressManager local = openDevice("a");
        int startCoins = local.getAvailableCoins();
        win(local, 1, 2, 1800);
        win(local, 2, 1, 700);
        local.addCoins(5);
        local.recordBarrierReached(1, 1_000_000L);
        local.saveProgress();
        settle(local);

        // Each device's coins count once; the start coins count once.
        assertEquals(startCoins + 20 + 5, local.getAvailableCoins());
        assertEquals(3, local.getLevelScore(1).stars);
        assertEquals(1800, local.getLevelScore(1).score);
        assertEquals(1, local.getLevelScore(2).stars);
        assertEquals(1000, local.buildProgress().notes.get(0).timestamp);

        // The snapshot holds the merged state, and the other device reads it back.
        byte[] snapshot = Files.readAllBytes(new File(app.getFilesDir(), "games/snapshots/prod_syncedstate").toPath());
        assertEquals(local.buildProgress(), ((CloudStore<GameState>) local.syncer).decodeSnapshot(snapshot).value);
        other.syncer.load(new SyncMergeCallback(other));
        settle(other);
        assertEquals(startCoins + 25, other.getAvailableCoins());
        assertEquals(1800, other.getLevelScore(1).score);
    }
}
