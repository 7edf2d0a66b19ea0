/*
 * Generates up to three cell indices for blaster chains. Predefined grid rows are used first, then
 * random gaps between minMoves and maxMoves. The seed is drawn once from the supplied Random at
 * construction and reapplied to ownRandom on each generatePositions call. Repeated calls with the
 * same cellCount therefore return the same list.
 */
package app.level;

import app.core2.Log2;
import app.telemetry.Direction;
import app.telemetry.Grid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class LevelRandom {

    public final int maxMoves;
    public final int minMoves;
    public final Random random;
    public final Random ownRandom;
    public final CellGrid settings;
    public final ArrayList<Grid.Cell> predefined;
    public long seed;
    public final boolean hasBlasters;

    public LevelRandom(Grid predefined, final CellGrid settings, final boolean hasBlasters, final Random random) {


        this.ownRandom = new Random();

        this.random = random;
        seed = random.nextLong();

        this.settings = settings;
        this.hasBlasters = hasBlasters;
        // Bit 2 of bitField makes the grid height the largest gap, otherwise 6; bit 1 makes the
        // width the smallest gap, otherwise 4.
        this.maxMoves = (predefined.bitField & 2) == 2 ? predefined.height : 6;
        this.minMoves = (predefined.bitField & 1) == 1 ? predefined.width : 4;
        Log2.checkFormat(this.maxMoves >= this.minMoves, "max smaller min: %s, %s", this.maxMoves, this.minMoves);
        // The rows are copied into a new list.
        this.predefined = new ArrayList<>(predefined.rows);

        // Predefined rows are only allowed when blasters are enabled.
        Log2.checkFormat(hasBlasters || this.predefined.isEmpty(), "!(hasBlasters %s || predefined.isEmpty() %s)", hasBlasters, this.predefined.isEmpty());
    }

    public List<Integer> generatePositions(int cellCount) {
        if (!this.hasBlasters) {
            return Collections.emptyList();
        }
        this.ownRandom.setSeed(this.seed);
        ArrayList<Integer> chainPositions = new ArrayList<>();
        int nextIndex = 0;
        // The first position is the first predefined row's index minus one; otherwise it is random
        // in minMoves-1 to maxMoves-1, so min 4 and max 6 give 3 to 5.
        int chainPos = this.predefined.size() > 0
                       ? this.predefined.get(nextIndex++).index - 1
                       : this.ownRandom.nextInt(this.maxMoves + 1 - this.minMoves) + this.minMoves
                             - 1;

        while (chainPos < cellCount) {
            chainPositions.add(chainPos);
            int nextMove;
            // Once the predefined rows run out, gaps are random in minMoves to maxMoves and
            // doubled after the second position; for example, positions 4 and 9, then a gap of 2 *
            // 5 gives 19.
            if (this.predefined.size() <= nextIndex) {
                nextMove = this.ownRandom.nextInt(this.maxMoves + 1 - this.minMoves) + this.minMoves;
                // random intervals double once two positions are placed
                if (chainPositions.size() >= 2) {
                    nextMove *= 2;
                }
            } else {
                nextMove = this.predefined.get(nextIndex++).index;
            }
            chainPos += nextMove;
            // The loop ends at three positions or once a position reaches cellCount, so at most
            // three are returned.
            if (chainPositions.size() >= 3) {
                break;
            }
        }

        return chainPositions;
    }

    /**
     * A source point plus an optional target and clear mode; target and mode must be both set or
     * both null.
     */
    public static final class BarrierTarget {
        public final Direction clearMode;
        public final Point2 from;
        public final Point2 to;

        public BarrierTarget() {
            throw null;
        }

        public BarrierTarget(Point2 from, Point2 to, Direction mode) {
            Log2.checkFormat((to != null) == (mode != null), "location vs. clearmode: %s, %s", to == null, mode == null);
            this.to = to;
            this.clearMode = mode;
            this.from = from;
        }

    }
}
