/*
 * Pairs each telemetry Feature with a test on a Board. RULES holds one instance of each of the
 * four rules in a fixed order, and a caller can run every rule's matches against a board to find
 * which features it has. The blocker rules look at the cells whose type is in Board.blockerTypes.
 * The slime rules use countMarkedCells, and the double-slime rule also sums the count values in
 * cellStates.
 */
package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.level.Board;

import app.telemetry.Feature;

public final class FeatureRules {
    public static final List<? extends FeatureRule> RULES;

    static {
        // Arrays.asList gives a fixed-size list, so rules can't be added to or removed from RULES
        // at runtime.
        RULES = Arrays.asList(
                new FeatureBlockerRule(),
                new DoubleBlockerRule(),
                new SlimeRule(),
                new DoubleSlimeRule()
        );
    }

    public static abstract class FeatureRule {
        public final Feature feature;

        public FeatureRule(Feature feature) {
            this.feature = feature;
        }
        public abstract boolean matches(Board board);}
    public static final class FeatureBlockerRule extends FeatureRule {
        public FeatureBlockerRule() {
            super(Feature.FEATURE_BLOCKER);
        }

        @Override
        public final boolean matches(Board board) {
            return !board.getCellsOfType(Board.blockerTypes).isEmpty();
        }
    }
    public static final class DoubleBlockerRule extends FeatureRule {
        public DoubleBlockerRule() {
            super(Feature.FEATURE_DOUBLE_BLOCKER);
        }

        @Override
        public final boolean matches(Board board) {
            // Returns true at the first blocker whose item has hitCount above 1. A board with only
            // single-hit blockers, or with no blockers, gives false.
            for (Board.Cell cell : (ArrayList<Board.Cell>) board.getCellsOfType(Board.blockerTypes)) {
                int health = cell.getItem().hitCount;
                if (health > 1) {
                    return true;
                }
            }
            return false;
        }
    }
    public static final class SlimeRule extends FeatureRule {
        public SlimeRule() {
            super(Feature.FEATURE_SLIME);
        }

        @Override
        public final boolean matches(Board board) {
            // A single marked cell is enough to report this feature.
            return board.countMarkedCells() > 0;
        }
    }
    public static final class DoubleSlimeRule extends FeatureRule {
        public DoubleSlimeRule() {
            super(Feature.FEATURE_DOUBLE_SLIME);
        }

        @Override
        public final boolean matches(Board board) {
            int health = 0;
            // Sums count over all width * height cell states and compares the total with the
            // marked-cell count. For example, counts 1 and 2 total 3, which against 2 marked cells
            // gives true; a total equal to the marked count gives false.
            for (int i = 0; i < board.width * board.height; i++) {
                health += board.cellStates[i].count;
            }
            return health > board.countMarkedCells();
        }
    }
}
