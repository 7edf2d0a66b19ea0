/*
 * Single-tap power that starts on a ball or a blocker-type cell, completes after that one cell,
 * and solves through SelectionSpreader.computeSelection starting at distance 0, with no steps.
 */
package app.level;

import java.util.ArrayList;

public final class SpreadPower extends ScoredSolver {

    public SpreadPower() {
        super(new SelectionSpreader());
    }

    @Override
    public SolveResult solve(ArrayList<Point2> selected) {
        SelectionSpreader.SelectionInfo selection = scores.computeSelection(selected, 0f);
        return new SolveResult(selection, SolveResult.EMPTY_STEPS);
    }

    @Override
    public boolean canStep(ArrayList<Point2> path, Point2 start) {
        return path.isEmpty() && (level.isBallAt(start.x, start.y) || level.hasTypeAt(start.x, start.y, Board.blockerTypes));
    }

    @Override
    public boolean isComplete(int curX, int curY, ArrayList<Point2> path) {
        return path.size() == 1;
    }
}
