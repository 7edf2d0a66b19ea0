/*
 * Single-tap power: a path may start only on a ball and is complete once that one cell is picked,
 * and solving sets the picked cell's ball colour to -1 and returns an empty result.
 */
package app.level;

import java.util.ArrayList;

public final class CellRemovePower extends Solver {

    @Override
    public SolveResult solve(ArrayList<Point2> selected) {
        Point2 p = selected.get(0);
        level.setBallColor(p, -1);
        return SolveResult.EMPTY_RESULT;
    }

    @Override
    public boolean canStep(ArrayList<Point2> selection, Point2 p) {
        return selection.isEmpty() && level.isBallAt(p.x, p.y);
    }

    @Override
    public boolean isComplete(int x, int y, ArrayList<Point2> selector) {
        return selector.size() == 1 && level.isBallAt(x, y);
    }
}
