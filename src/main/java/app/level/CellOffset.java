package app.level;

import java.util.ArrayList;
import java.util.List;

public final class CellOffset implements BoardSolver.ScoreFunction {
    public final List<Point2> cells;
    public final BoardSolver owner;

    public CellOffset(BoardSolver owner, ArrayList<Point2> cells) {
        this.owner = owner;
        this.cells = cells;
    }

    @Override
    public final float scoreForCount(int count) {
        // The raw count, one less when all cells share a color: 5 gives 4.
        return count + ((BoardSolver.allSameColor(owner, cells)) ? -1 : 0);
    }
}
