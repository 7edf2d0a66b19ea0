// Stand-in for the AppBrain SDK's remote switch of its "more games" offer wall (moreGames.isEnabled()).
package promo;

public final class PromoConfig {
    public static final Switch moreGames = new Switch();

    public static final class Switch {
        /** The remote settings are not fetched here; the switch keeps its shipped default, on. */
        public boolean isEnabled() {
            return true;
        }
    }
}
