// Stand-in for Google Play Games' Player as the holder of a leaderboard score.
package play;

public final class ScoreHolder {
    public final String playerId;

    public ScoreHolder(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerId() {
        return playerId;
    }
}
