/*
 * Scores a move as the raw count, reduced by one when BannerLoader.allSameColor holds for these
 * cells; for example, 5 such cells score 4.
 */
package app.level;

import java.util.ArrayList;
import java.util.List;

public final class CellOffset implements BannerLoader.ScoreFunction {
    public final List<Board.Cell> cells;
    public final BannerLoader owner;

    public CellOffset(BannerLoader owner, ArrayList<Board.Cell> cells) {
        this.owner = owner;
        this.cells = cells;
    }

    @Override
    public final float scoreForCount(int count) {
        return count + ((BannerLoader.allSameColor(owner, cells)) ? -1 : 0);
    }
}
