/*
 * Defines the fixed booster catalogue as static data. Each BoosterInfo pairs a BoosterType with
 * title and description string resources, a preference key, a cost and a pack size. InfoBooster
 * adds an info string and a Solver helper. The static block builds both arrays and then registers
 * every entry's title in boosterTitles, keyed by type.
 */
package app.level;

import app.telemetry.BoosterType;
import com.zalnonex.match.R;

public final class Boosters {
    public static final BoosterInfo extraMovesBooster = new BoosterInfo(BoosterType.ADDITIONAL_MOVES, R.string.booster_title_extra_moves,
                                                                         R.string.booster_desc_extra_moves,
                                                                         "booster_moves", 20, 5);
    /**
     * The three basic boosters, which carry no helper.
     */
    public static final BoosterInfo[] boosterArray;
    /**
     * The four boosters that carry a Solver helper and an info string.
     */
    public static final InfoBooster[] extendedBoosters;
    /**
     * Type-to-title-resource lookup, filled through h from both arrays in the static block.
     */
    public static final i4.u<BoosterType, Integer> boosterTitles;
    static {
        // Blaster costs 20 in packs of 5; remove-color costs 25 in packs of 2.
        final BoosterInfo blasterBooster = new BoosterInfo(BoosterType.BLASTER, R.string.booster_title_blaster,
                                                           R.string.booster_desc_blaster, "booster_blaster", 20, 5);
        final BoosterInfo jokerBooster = new BoosterInfo(BoosterType.REMOVE_COLOR, R.string.booster_title_remove_color,
                                                         R.string.booster_desc_remove_color, "booster_remove_color", 25, 2);
        // Argument order is title, description, info, preference key, cost, pack size and
        // helper; this one costs 35 and comes in packs of 2.
        final InfoBooster removeOneBooster = new InfoBooster(BoosterType.CLEAR_NEIGHBORS,
                                                             R.string.booster_title_clear_neighbors,
                                                             R.string.booster_desc_clear_neighbors, R.string.booster_info_clear_neighbors,
                                                             "booster_clear_neighbor", 35, 2,
                                                             new ClearNeighborsPower());
        // Builds the JOKER_COLOR booster, costing 35 in packs of 3 with a CellRemovePower helper.
        final InfoBooster removeTwoBooster = new InfoBooster(BoosterType.JOKER_COLOR,
                                                             R.string.booster_title_joker_color,
                                                             R.string.booster_desc_joker_color, R.string.booster_info_joker_color,
                                                             "booster_joker", 35, 3,
                                                             new CellRemovePower());
        // Builds the DELETE_ONE booster, costing 25 in packs of 5 with a SpreadPower helper.
        final InfoBooster spreaderBooster = new InfoBooster(BoosterType.DELETE_ONE,
                                                            R.string.booster_title_delete_one,
                                                            R.string.booster_desc_delete_one, R.string.booster_info_delete_one,
                                                            "booster_delete_one", 25, 5,
                                                            new SpreadPower());
        // Builds the SHUFFLE booster, costing 50 and sold singly with a RandomSolver helper.
        final InfoBooster randomBooster = new InfoBooster(BoosterType.SHUFFLE,
                                                          R.string.booster_title_shuffle,
                                                          R.string.booster_desc_shuffle, R.string.booster_info_shuffle,
                                                          "booster_shuffle", 50, 1,
                                                          new RandomSolver());

        // The array order sets the order in which the loops below register titles.
        boosterArray = new BoosterInfo[]{
              extraMovesBooster,
              blasterBooster,
              jokerBooster};
        extendedBoosters = new InfoBooster[]{
              spreaderBooster,
              removeOneBooster,
              removeTwoBooster,
              randomBooster
        };

        // The basic boosters are registered first, then the extended ones.
        boosterTitles = new i4.u<>();
        for (int i = 0; i < Boosters.boosterArray.length; i++) {
            final Boosters.BoosterInfo info = Boosters.boosterArray[i];
            boosterTitles.h(info.type, info.titleRes);
        }
        for (final Boosters.BoosterInfo info : Boosters.extendedBoosters) {
            boosterTitles.h(info.type, info.titleRes);
        }
    }

    /**
     * A booster that also has an info string and a helper solver.
     */
    public static final class InfoBooster extends BoosterInfo {
        public final int infoRes;
        public final Solver helper;

        /**
         * salePrice is stored as cost.
         */
        public InfoBooster(BoosterType boosterType, int boosterTitle, int boosterExplanation,
                    int boosterInfo, String prefix, int salePrice, int packSize,
                    final Solver helper) {
            // salePrice becomes the inherited cost.
            super(boosterType, boosterTitle, boosterExplanation, prefix, salePrice, packSize);
            this.infoRes = boosterInfo;
            this.helper = helper;
        }

    }

    /**
     * Immutable description of one purchasable booster.
     */
    public static class BoosterInfo {
        public final int descRes;
        public final BoosterType type;
        public final int titleRes;
        public final int cost;
        public final String prefKey;
        public final int packSize;

        /**
         * For example, extra moves cost 20 and come in packs of 5; prefKey names the booster's
         * stored preference.
         */
        public BoosterInfo(BoosterType type, int boosterTitle, int boosterDesc, String prefKey, int cost,
                    int packSize) {
            this.type = type;
            this.titleRes = boosterTitle;
            this.cost = cost;
            this.prefKey = prefKey;
            this.packSize = packSize;
            this.descRes = boosterDesc;
        }

        @Override
        public String toString() {
            // Prints only the type.
            return "Booster{" + type + '}';
        }
    }
}
