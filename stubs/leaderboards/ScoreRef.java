// Stand-in for Google Play Games' LeaderboardScoreRef: one row of a score DataHolder.
package leaderboards;

import com.google.android.gms.common.data.DataHolder;

import play.ScoreHolder;

public final class ScoreRef {
    public final DataHolder holder;
    public final int row;

    public ScoreRef(DataHolder holder, int row) {
        this.holder = holder;
        this.row = row;
    }

    public ScoreHolder getScoreHolder() {
        return new ScoreHolder(holder.getString("player_id", row));
    }

    public long getRawScore() {
        return holder.getLong("raw_score", row);
    }

    public String getScoreHolderDisplayName() {
        return holder.getString("display_name", row);
    }

    /** The local player has no avatar image. */
    public String getScoreHolderIconImageUrl() {
        return (String) holder.rows.get(row).get("icon_url");
    }
}
