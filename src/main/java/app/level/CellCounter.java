/*
 * Scores a move as the owner's matched-position count plus the count, less one when allSameColor
 * holds for these cells, divided by the board area. For example, count 9 with the same-color case
 * on an 8x8 board adds 8 / 64 = 0.125.
 */
package app.level;

import java.util.ArrayList;
import java.util.List;

public final class CellCounter implements BannerLoader.ScoreFunction {
    public final List<Board.Cell> cells;
    public final BannerLoader owner;

    public CellCounter(BannerLoader owner, ArrayList<Board.Cell> cells) {
        this.owner = owner;
        this.cells = cells;
    }

    @Override
    public final float scoreForCount(int count) {
        int additionalCount = BannerLoader.allSameColor(this.owner, cells) ? -1 : 0;
        float patternScore = this.owner.countMatchedPositions();
        // The float cast comes before the division, so the fraction is not truncated to zero.
        return patternScore + ((float) (count + additionalCount) / (this.owner.board.width * this.owner.board.height));
    }
}
