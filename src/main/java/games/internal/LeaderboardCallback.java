/*
 * Delivers leaderboard score data received through onLeaderboardScores, wrapped in a leaderboard
 * result, to the result holder given at construction.
 */
package games.internal;

import com.google.android.gms.common.data.DataHolder;

public final class LeaderboardCallback extends CallbackSupport.CallbackBase<leaderboards.LeaderboardsApi.LoadScoresResult> {
    public LeaderboardCallback(com.google.android.gms.common.api.internal.d_2 resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onLeaderboardScores(DataHolder dataHolder) {
        deliverResult(new CallbackSupport.LeaderboardResult(dataHolder));
    }
}
