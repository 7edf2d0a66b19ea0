// Stand-in for Google Play Games' Games entry point: achievements (f), events (g), leaderboards (h), players, stats and snapshots, kept in files under the app's files dir.
package z6;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.internal.r0_2;
import com.google.android.gms.internal.games.zzcc;

import android.content.Intent;

import games.snapshot.SnapshotsApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Properties;

import leaderboards.LeaderboardsApi;
import stats.PlayerStatsApi;

public final class h_2 {
    /** The games API's options (GamesOptions). */
    public static final class Options {
    }

    /** Achievements: unlocked ids with their unlock time. */
    public static final class Achievements {
        public void unlock(GoogleApiClient client, String id) {
            Properties unlocked = read(client, "achievements");
            if (!unlocked.containsKey(id)) {
                unlocked.setProperty(id, Long.toString(System.currentTimeMillis()));
                write(client, "achievements", unlocked);
            }
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            checkConnected(client);
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }
    }

    /** Events: a counter per event id. */
    public static final class Events {
        public void increment(GoogleApiClient client, String id, int amount) {
            Properties counts = read(client, "events");
            // An id with no saved count starts from 0; the new total is written back to the file
            // at once rather than being sent to a server.
            counts.setProperty(id, Long.toString(Long.parseLong(counts.getProperty(id, "0")) + amount));
            write(client, "events", counts);
        }
    }

    public static final Scope SCOPE = new Scope("https://www.googleapis.com/auth/games");
    public static final Api<Options> API = new Api<Options>("Games.API", new Api.BaseClientBuilder<Options>() {
        @Override
        public java.util.List<Scope> getImpliedScopes(Options options) {
            return Collections.singletonList(SCOPE);
        }
    });
    public static final zzcc PLAYERS = new zzcc();
    public static final Achievements f = new Achievements();
    public static final Events g = new Events();
    public static final LeaderboardsApi h = new LeaderboardsApi();
    public static final PlayerStatsApi STATS = new PlayerStatsApi();
    public static final SnapshotsApi SNAPSHOTS = new SnapshotsApi();

    private h_2() {
    }

    /** The folder that holds the signed-in player's games data. */
    public static File dir(GoogleApiClient client) {
        checkConnected(client);
        // Unlike Play Games, which keeps this data per player account on its servers, the stub
        // saves it in local properties files in one folder, whatever account is signed in.
        File dir = new File(((r0_2) client).context.getFilesDir(), "games");
        dir.mkdirs();
        return dir;
    }

    public static void checkConnected(GoogleApiClient client) {
        if (!client.l()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
    }

    public static Properties read(GoogleApiClient client, String name) {
        Properties properties = new Properties();
        File file = new File(dir(client), name + ".properties");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return properties;
    }

    public static void write(GoogleApiClient client, String name, Properties properties) {
        try (OutputStream out = new FileOutputStream(new File(dir(client), name + ".properties"))) {
            properties.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
