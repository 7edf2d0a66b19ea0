package app.level;

import java.util.ArrayList;
import java.util.List;

public final class CellCounter implements BoardSolver.ScoreFunction {
    public final List<Point2> cells;
    public final BoardSolver owner;

    public CellCounter(BoardSolver owner, ArrayList<Point2> cells) {
        this.owner = owner;
        this.cells = cells;
    }

    @Override
    public final float scoreForCount(int count) {
        int additionalCount = BoardSolver.allSameColor(this.owner, cells) ? -1 : 0;
        float patternScore = this.owner.countMatchedPositions();
        // The fraction adds the count over the board area to the pattern score, for example 10 /
        // 64 on an 8 by 8 board.
        return patternScore + ((float) (count + additionalCount) / (this.owner.board.width * this.owner.board.height));
    }
}
