// Stands in for Google Mobile Ads' RewardItem (type and amount of an earned reward).
package rewarded;

public final class Reward {
    public final String type;
    public final int amount;

    public Reward(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return amount + " " + type;
    }
}
