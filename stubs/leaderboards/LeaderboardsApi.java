// Stand-in for Google Play Games' Leaderboards API: each leaderboard's best score per player kept in a file.
package leaderboards;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import play.GamePlayer;

import z6.h_2;

public final class LeaderboardsApi {
    /** Scores as rows of a DataHolder. */
    public static final class ScoreBuffer {
        public final DataHolder holder;

        public ScoreBuffer(DataHolder holder) {
            this.holder = holder;
        }

        public int getCount() {
            return holder.getCount();
        }
    }

    /** The result of a score load. */
    public static final class LoadScoresResult implements Result {
        public final Status status;
        public final ScoreBuffer scores;

        public LoadScoresResult(Status status, ScoreBuffer scores) {
            this.status = status;
            this.scores = scores;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public ScoreBuffer getScores() {
            return scores;
        }

        public void release() {
            scores.holder.close();
        }
    }

    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        h_2.checkConnected(client);
        return new Intent("com.google.android.gms.games.VIEW_LEADERBOARDS");
    }

    /** Keeps the player's score when it beats the stored one. */
    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        GamePlayer player = h_2.PLAYERS.getCurrentPlayer(client);
        Properties scores = h_2.read(client, "leaderboard_" + leaderboardId);
        String stored = scores.getProperty(player.playerId);
        // A higher value always counts as better here; Play Games leaderboards can also be set up
        // so that the lower score wins.
        if (stored == null || Long.parseLong(stored) < score) {
            scores.setProperty(player.playerId, Long.toString(score));
            scores.setProperty(player.playerId + ".name", player.displayName);
            h_2.write(client, "leaderboard_" + leaderboardId, scores);
        }
    }

    /** Loads up to maxResults scores, best first, in a window around the current player's rank. */
    public PendingResult<LoadScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId,
            int span, int collection, int maxResults) {
        // span and collection are ignored, since all players share one stored table, whereas Play
        // Games filters scores by time span and by public or social collection.
        String self = h_2.PLAYERS.getCurrentPlayer(client).playerId;
        final Properties scores = h_2.read(client, "leaderboard_" + leaderboardId);
        List<String> players = new ArrayList<>();
        for (String key : scores.stringPropertyNames()) {
            if (!key.endsWith(".name")) {
                players.add(key);
            }
        }
        Collections.sort(players, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(Long.parseLong(scores.getProperty(b)), Long.parseLong(scores.getProperty(a)));
            }
        });
        int start = Math.max(0, Math.min(players.indexOf(self) - maxResults / 2, players.size() - maxResults));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String playerId : players.subList(start, Math.min(players.size(), start + maxResults))) {
            Map<String, Object> row = new HashMap<>();
            row.put("player_id", playerId);
            row.put("display_name", scores.getProperty(playerId + ".name"));
            row.put("raw_score", Long.parseLong(scores.getProperty(playerId)));
            rows.add(row);
        }
        return new PendingResult<>(new LoadScoresResult(new Status(0, null, null),
                new ScoreBuffer(new DataHolder(0, rows))));
    }
}
