// Stand-in for Google Play Games' Stats API: sessions counted at each connect, kept in a file.
package stats;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Properties;

import z6.h_2;

public final class PlayerStatsApi {
    /** The result of a stats load. */
    public static final class LoadResult implements Result {
        public final Status status;
        public final PlayerStats stats;

        public LoadResult(Status status, PlayerStats stats) {
            this.status = status;
            this.stats = stats;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public PlayerStats getPlayerStats() {
            return stats;
        }
    }

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /** Counts a session and keeps the time of the one before. */
    public void recordSession(GoogleApiClient client) {
        Properties stats = h_2.read(client, "stats");
        stats.setProperty("sessions", Integer.toString(Integer.parseInt(stats.getProperty("sessions", "0")) + 1));
        stats.setProperty("previous", stats.getProperty("last", Long.toString(System.currentTimeMillis())));
        stats.setProperty("last", Long.toString(System.currentTimeMillis()));
        h_2.write(client, "stats", stats);
    }

    /**
     * Always succeeds with status code 0 and ignores forceReload, building the stats from the
     * local file, where Play Games loads them from its servers.
     */
    public PendingResult<LoadResult> loadPlayerStats(GoogleApiClient client, boolean forceReload) {
        Properties stats = h_2.read(client, "stats");
        long previous = Long.parseLong(stats.getProperty("previous", Long.toString(System.currentTimeMillis())));
        int days = (int) ((System.currentTimeMillis() - previous) / DAY_MILLIS);
        return new PendingResult<>(new LoadResult(new Status(0, null, null),
                new PlayerStats(Integer.parseInt(stats.getProperty("sessions", "0")), days)));
    }
}
