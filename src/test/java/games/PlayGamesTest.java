/*
 * Drives the Play Games client through a connect, an achievement unlock and two score submissions,
 * then asks for player-centred scores. It checks the achievements file written under the app's
 * files dir and the single list delivered to the score callback.
 */
package games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.r0_2;
import com.zalnonex.match.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import z6.h_2;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    /** A barrier achievement and a leaderboard score are kept; the player-centred scores read back. */
    @Test
    public void achievementAndScoresReachPlayGames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The builder is given the games API and then built. After connect, the main looper is
        // idled so that anything connect posted there runs before the calls below.
        r0_2 client = new GoogleApiClient.Builder(app).a(h_2.API).d();
        client.connect();
        shadowOf(Looper.getMainLooper()).idle();

        String achievement = app.getString(R.string.achievement_unlock_barrier_1);
        h_2.f.unlock(client, achievement);
        String board = app.getString(R.string.leaderboard_highest_level);
        h_2.h.submitScore(client, board, 40);
        // Two scores go to the same board, 40 then 25. The load below expects one entry, and that
        // entry carries 40, the higher of the two.
        h_2.h.submitScore(client, board, 25);

        final List<List<GameTypes.Score>> received = new ArrayList<>();
        // The callback adds each delivered list to received, so the size check below expects
        // exactly one delivery after the looper idles.
        h_2.h.loadPlayerCenteredScores(client, board, 2, 3, 25)
                .setResultCallback(new ScoresCallback(new HashSet<String>(), scores -> received.add((List<GameTypes.Score>) scores)));
        shadowOf(Looper.getMainLooper()).idle();

        Properties unlocked = new Properties();
        try (FileInputStream in = new FileInputStream(new File(app.getFilesDir(), "games/achievements.properties"))) {
            unlocked.load(in);
        }
        assertTrue(unlocked.containsKey(achievement));
        assertEquals(1, received.size());
        assertEquals(1, received.get(0).size());
        assertEquals(40L, received.get(0).get(0).score);
        assertEquals(h_2.PLAYERS.getCurrentPlayer(client).getDisplayName(), received.get(0).get(0).name);
    }
}
