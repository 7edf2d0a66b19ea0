/*
 * Single-tap power that highlights the balls around the tapped ball: the path starts only on a
 * ball and is complete after one cell, and solving gathers every neighbouring cell that holds a
 * ball into a SelectionInfo returned with no steps.
 */
package app.level;

import app.core.GridLayout;
import app.core2.Log2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class ClearNeighborsPower extends Solver {

    @Override
    public SolveResult solve(ArrayList<Point2> selected) {
        Log2.checkFormat(selected.size() == 1, "clear-neighbors selection size != 1, %s", selected.size());
        Point2 center = selected.get(0);
        SelectionSpreader.SelectionInfo selection = new SelectionSpreader.SelectionInfo();
        List<GridLayout.GridPosition> directions = Arrays.asList(GridLayout.GridPosition.values());
        // Seeding from the centre's hash code makes the neighbour order depend on that value
        // alone, not on a shared random source.
        Collections.shuffle(directions, new Random(center.hashCode()));
        for (GridLayout.GridPosition d : directions) {
            // Positions off the grid come back null and are skipped.
            Point2 p = cells.cellAtOrNull(center.x + d.columnOffset, center.y + d.rowOffset);
            if (p != null && level.isBallAt(p.x, p.y)) {
                selection.cells.add(level.getCell(p.x, p.y));
            }
        }
        return new SolveResult(selection, SolveResult.EMPTY_STEPS);
    }

    @Override
    public boolean canStep(ArrayList<Point2> path, Point2 start) {
        return path.isEmpty() && level.isBallAt(start.x, start.y);
    }

    @Override
    public boolean isComplete(int curX, int curY, ArrayList<Point2> path) {
        // Unlike canStep, this does not recheck the current cell for a ball.
        return path.size() == 1;
    }
}
