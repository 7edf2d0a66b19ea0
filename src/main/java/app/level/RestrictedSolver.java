/*
 * Narrows SimpleSolver to a fixed set of cells. A step is allowed only onto a cell in the set. A
 * selection is complete only when it also covers exactly that set, with order and repeats ignored
 * because the check compares HashSets.
 */
package app.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

public final class RestrictedSolver extends SimpleSolver {
    public final HashSet<Point2> allowedCells;

    public RestrictedSolver(List<Point2> allowedCells) {
        super(new SelectionSpreader());
        this.allowedCells = new HashSet<>(allowedCells);
    }

    @Override
    public final boolean isComplete(int score, int moves, ArrayList<Point2> selection) {
        return super.isComplete(score, moves, selection) && this.allowedCells.equals(new HashSet(selection));
    }

    @Override
    public final boolean canStep(ArrayList<Point2> selection, Point2 nextPoint) {
        k3.b_2 logger = c7.g_2.b;
        Objects.toString(selection);
        nextPoint.toString();
        Objects.toString(this.allowedCells);
        logger.m();
        return super.canStep(selection, nextPoint) && this.allowedCells.contains(nextPoint);
    }
}
