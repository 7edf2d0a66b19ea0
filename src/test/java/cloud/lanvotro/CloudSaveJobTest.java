/*
 * Checks that signing in from the running game merges another device's cloud snapshot into this
 * device's progress and writes the merged result back to the snapshot. otherDeviceSaves builds a
 * second GameProgressManager with its own local file and a CloudStore over the "prod_syncedstate"
 * snapshot, then records a 3-star level 1 and 20 coins and saves. The test then starts the game,
 * wins level 2 locally, taps the sign-in icon, and waits for the cloud worker and game frames
 * before checking progress, the snapshot and the map labels.
 */
package cloud.lanvotro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.save.GameProgressManager;
import app.save.LocalProgressCallback;
import app.telemetry.GameState;
import app.telemetry.LevelData;
import app.telemetry.LevelScore;
import app.telemetry.Timing;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.r0_2;
import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.RunningGame;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import z6.h_2;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
public class CloudSaveJobTest {

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    /** Another device's progress in the player's cloud snapshot: level 1 with 3 stars and 20 coins. */
    private static void otherDeviceSaves(Application app) throws Exception {
        c7.g_2.b = new k3.b_2(); // that device's running app, which the progress code hands tasks to
        r0_2 client = new GoogleApiClient.Builder(app).a(h_2.API).d();
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();
        LocalFileStore<Timing> local = new LocalFileStore<>(app, Timing.DEFAULT_INSTANCE.l(), "b_device_local.dat");
        GameProgressManager other = new GameProgressManager(local, "device-b");
        // The local store is loaded before any result is recorded, so the callback fills the
        // manager before it changes.
        local.load(new LocalProgressCallback(other));
        // One merger instance feeds both the MergingFileStore and the CloudStore, so the file and
        // the snapshot combine states by the same rule.
        MergeUtil.VersionedMerger<GameState> merger = new MergeUtil.VersionedMerger<>();
        // The snapshot name matches the file the test later reads under games/snapshots, so the
        // game's sign-in meets this device's save there.
        CloudStore<GameState> cloud = new CloudStore<GameState>(app, client, "prod_syncedstate",
                new MergingFileStore<>(app, GameState.DEFAULT_INSTANCE.l(), "b_synced.dat", merger.merger), merger,
                GameState.DEFAULT_INSTANCE.l());
        other.syncer = cloud;
        other.recordLevelResult(LevelData.newBuilder().setLevelLimit(1).k(),
                LevelScore.newBuilder().setStars(3).setScore(1500).k(), 0.5f, false, value -> { });
        other.addCoins(20);
        other.saveProgress();
        // Blocking on an empty task waits for the cloud store's executor to get past the save, and
        // idling the main looper then runs whatever the worker posted back.
        cloud.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so that RunningGame.start() does not begin with the instance set for the other
        // device.
        c7.g_2.b = null;
    }

    @Test
    public void signingInMergesTheCloudSnapshotIntoTheGameAndTheGameIntoTheSnapshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        otherDeviceSaves(app);

        RunningGame game = RunningGame.start();
        GameProgressManager progress = game.game().services;
        // Read before sign-in, so the expected total after the merge is this value plus the other
        // device's 20.
        int coins = progress.getAvailableCoins();
        // This device wins level 2 before signing in.
        progress.recordLevelResult(LevelData.newBuilder().setLevelLimit(2).k(),
                LevelScore.newBuilder().setStars(2).setScore(900).k(), 0.5f, false, value -> { });
        // The leaderboards icon on Home signs in; the snapshot is merged both ways.
        game.tap(380, 320);
        ((CloudStore) progress.syncer).executor.submit(() -> { }).get();
        // Advancing 1000 frames lets the sign-in results reach the progress manager.
        game.frames(1000);

        // Level 1 was won only on the other device, so its 3 stars can only come from the
        // snapshot.
        assertEquals(3, progress.getLevelScore(1).stars);
        assertEquals(coins + 20, progress.getAvailableCoins());
        byte[] snapshot = Files.readAllBytes(new File(app.getFilesDir(), "games/snapshots/prod_syncedstate").toPath());
        GameState cloud = ((CloudStore<GameState>) progress.syncer).decodeSnapshot(snapshot).value;
        // The snapshot is rewritten with the merged state, so decoding it must equal what the game
        // now holds.
        assertEquals(progress.buildProgress(), cloud);

        // The map shows the cloud's stars in the HUD and its coins.
        game.tap(384, 524);
        // The failure message lists every label, which shows what the map displayed instead of the
        // coin total.
        assertTrue(game.labels().toString(), game.labels().contains(String.valueOf(coins + 20)));
    }
}
