/*
 * Applies path-style selection rules. canStep accepts a ball cell that is not yet selected and is
 * a matching neighbour of the last selected cell. isComplete needs at least three cells, each of
 * the start colour or -1. solve turns the selection into a SelectionSpreader result with no steps.
 */
package app.level;

import java.util.ArrayList;

public class SimpleSolver extends ScoredSolver {
    public SimpleSolver(SelectionSpreader scores) {
        super(scores);
    }

    public boolean canStep(ArrayList<Point2> selection, Point2 pt) {
        if (this.level.ballColorAt(pt.x, pt.y) == null) {
            return false;
        }
        // Any cell that holds a ball may start an empty selection.
        if (selection.isEmpty()) {
            return true;
        }
        if (selection.contains(pt)) {
            return false;
        }
        Point2 lastCell = (Point2) selection.get(selection.size() - 1);
        return this.level.getMatchingNeighbors(this.cells, lastCell).contains(pt);
    }

    public boolean isComplete(int score, int moves, ArrayList<Point2> selection) {
        if (selection.size() < 3) {
            return false;
        }
        Point2 startCoord = (Point2) selection.get(0);
        Integer color = this.level.ballColorAt(startCoord.x, startCoord.y);
        if (color == null) {
            return false;
        }
        int startColor = color.intValue();
        for (Point2 coord : selection) {
            Integer neighborColor = this.level.ballColorAt(coord.x, coord.y);
            // a color of -1 matches any start color
            if (neighborColor != null && neighborColor.intValue() == -1 || neighborColor != null && startColor == neighborColor.intValue()) {
                continue;
            }
            return false;
        }
        return true;
    }

    public final SolveResult solve(ArrayList<Point2> selection) {
        return new SolveResult(this.scores.computeSelection(selection, 0.0f), SolveResult.EMPTY_STEPS);
    }
}
