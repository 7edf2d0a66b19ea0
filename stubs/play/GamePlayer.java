// Stand-in for Google Play Games' Player.
package play;

/**
 * Holds only the player id and display name, while Play Games' Player interface also exposes
 * images and more.
 */
public final class GamePlayer {
    public final String playerId;
    public final String displayName;

    public GamePlayer(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
