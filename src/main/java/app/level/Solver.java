/*
 * Defines the solver contract: init binds the board and grid first, canStep and isComplete judge a
 * growing cell selection, and solve turns it into a SolveResult.
 */
package app.level;

import java.util.ArrayList;

public abstract class Solver {
    public Board level;
    public CellGrid cells;

    public abstract SolveResult solve(ArrayList<Point2> selection);

    public abstract boolean canStep(ArrayList<Point2> selection, Point2 point);

    public abstract boolean isComplete(int score, int moves, ArrayList<Point2> selection);

    public void init(Board level, CellGrid cells) {
        this.level = level;
        this.cells = cells;
    }
}
