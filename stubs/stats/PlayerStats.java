// Stand-in for Google Play Games' PlayerStats: -1 marks a value the stand-in does not know.
package stats;

public final class PlayerStats {
    public static final float UNSET_VALUE = -1.0f;

    public final int numberOfSessions;
    public final int daysSinceLastPlayed;

    public PlayerStats(int numberOfSessions, int daysSinceLastPlayed) {
        this.numberOfSessions = numberOfSessions;
        this.daysSinceLastPlayed = daysSinceLastPlayed;
    }

    /**
     * This getter, purchases and the later ones always return unset; Play Games reports known
     * values.
     */
    public float getAverageSessionLength() {
        return UNSET_VALUE;
    }

    public float getChurnProbability() {
        return UNSET_VALUE;
    }

    public int getDaysSinceLastPlayed() {
        return daysSinceLastPlayed;
    }

    public int getNumberOfPurchases() {
        return (int) UNSET_VALUE;
    }

    public int getNumberOfSessions() {
        return numberOfSessions;
    }

    public float getSessionPercentile() {
        return UNSET_VALUE;
    }

    public float getSpendPercentile() {
        return UNSET_VALUE;
    }

    public float getSpendProbability() {
        return UNSET_VALUE;
    }
}
