/*
 * Turns a loaded leaderboard page into Score objects for a consumer, skipping players already in a
 * set the caller supplies.
 */
package games;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import app.core2.Callback;

import leaderboards.LeaderboardsApi;
import leaderboards.ScoreRef;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import play.ScoreHolder;

/** Collects loaded leaderboard scores, keeping one score per player. */
public final class ScoresCallback implements ResultCallback {

    /**
     * Owned by the caller; reusing one set across several results keeps each player to a single
     * entry overall.
     */
    public final Set seenIds;
    public final Callback consumer;

    public ScoresCallback(HashSet hashSet, Callback actionConsumer) {
        seenIds = hashSet;
        consumer = actionConsumer;
    }

    @Override
    public final void onResult(Result result) {
        LeaderboardsApi.LoadScoresResult scoresResult = (LeaderboardsApi.LoadScoresResult) result;
        ArrayList<GameTypes.Score> arrayList = new ArrayList();
        for (int i = 0; i < scoresResult.getScores().getCount(); i++) {
            ScoreRef scoreRef = new ScoreRef(scoresResult.getScores().holder, i);
            String playerId = ((ScoreHolder) scoreRef.getScoreHolder()).getPlayerId();
            // Set.add is false for a repeat, so only a player's first score in iteration order is
            // kept; e.g. entries for A, B, A yield two scores.
            if (seenIds.add(playerId)) {
                GameTypes.Score score = new GameTypes.Score();
                score.score = scoreRef.getRawScore();
                score.name = scoreRef.getScoreHolderDisplayName();
                score.iconLowRes = scoreRef.getScoreHolderIconImageUrl();
                arrayList.add(score);
            }
        }
        // The consumer gets the list, possibly empty, and only then is the result released, after
        // every row has been read from its holder.
        consumer.accept(arrayList);
        scoresResult.release();
    }
}
