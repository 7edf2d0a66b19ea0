/*
 * Receives the player-stats load started after sign-in and sends each statistic to Analytics
 * through reportStat.
 */
package games;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

import stats.PlayerStats;
import stats.PlayerStatsApi;

/** Play Stats to Analytics. */
public final class PlayerStatsCallback implements ResultCallback {

    public final GamesSignInManager owner;

    public PlayerStatsCallback(GamesSignInManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Result result) {
        PlayerStatsApi.LoadResult loadResult = (PlayerStatsApi.LoadResult) result;
        // Nothing is logged unless getStatus().q1() is true and stats are present.
        if (loadResult.getStatus().q1()) {
            PlayerStats playerStats = loadResult.getPlayerStats();
            if (playerStats != null) {
                // Probabilities and percentiles are scaled by 100, so a churn probability of 0.4
                // logs 40; values of -1 are dropped inside reportStat.
                GamesSignInManager.reportStat(owner, "churn", playerStats.getChurnProbability(), 100.0f);
                // Average session length is multiplied by 60 before truncation, e.g. 2.5 logs 150.
                GamesSignInManager.reportStat(owner, "session_seconds", playerStats.getAverageSessionLength(), 60.0f);
                // Day and count values use scale 1, so they are logged as whole numbers.
                GamesSignInManager.reportStat(owner, "last_played_days", playerStats.getDaysSinceLastPlayed(), 1.0f);
                GamesSignInManager.reportStat(owner, "purchases", playerStats.getNumberOfPurchases(), 1.0f);
                GamesSignInManager.reportStat(owner, "sessions", playerStats.getNumberOfSessions(), 1.0f);
                GamesSignInManager.reportStat(owner, "session_percentile", playerStats.getSessionPercentile(), 100.0f);
                GamesSignInManager.reportStat(owner, "spend_percentile", playerStats.getSpendPercentile(), 100.0f);
                GamesSignInManager.reportStat(owner, "spend_probability", playerStats.getSpendProbability(), 100.0f);
            }
        } else {
            int i = GamesSignInManager.NO_STATUS;
        }
    }
}
