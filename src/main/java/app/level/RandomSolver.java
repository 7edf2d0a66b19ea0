/*
 * Moves the board's balls to a random arrangement and reports the moves as jump actions. solve
 * shuffles the cells the balls occupy and places the balls on them, counting the large groups
 * CellLabel finds for each try. It restores the original placement after every try and finally
 * applies the best arrangement. If no groups are found for that arrangement when the call is made
 * with true, RecolorPlanner recolors it. init must run before solve, because init builds both
 * helpers from the board and grid.
 */
package app.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public final class RandomSolver extends Solver {
    public RecolorPlanner searcher;
    public CellLabel evaluator;
    public final Random random = new Random();

    @Override
    public final void init(Board level, CellGrid cells) {
        super.init(level, cells);
        this.evaluator = new CellLabel(level, cells);
        this.searcher = new RecolorPlanner(level, cells, this.random);
    }

    @Override
    public final boolean canStep(ArrayList<Point2> selection, Point2 point) {
        return false;
    }

    @Override
    public final boolean isComplete(int score, int moves, ArrayList<Point2> selection) {
        return selection.isEmpty();
    }

    public final SolveResult solve(ArrayList<Point2> selection) {
        ArrayList<Board.Cell> balls = this.level.getBalls();
        ArrayList<Point2> originalPositions = new ArrayList<>(balls.size());
        for (Board.Cell ball : balls) {
            originalPositions.add(this.cells.cellAt(ball.getColumn(), ball.getRow()));
        }
        ArrayList<Point2> shuffledPositions = new ArrayList<>(originalPositions);
        int initialGroups = this.evaluator.findLargeGroups(false).size();
        c7.g_2.b.m();
        ArrayList<Point2> bestPositions = null;
        int bestGroups = -1;
        int attempt = 0;
        // try at least 10 shuffles, and up to 30 until the start position is beaten
        while (attempt < 10 || (bestGroups <= initialGroups && attempt < 30)) {
            Collections.shuffle(shuffledPositions, this.random);
            applyPlacement(balls, shuffledPositions);
            int groups = this.evaluator.findLargeGroups(false).size();
            if (groups > bestGroups) {
                bestPositions = new ArrayList<>(shuffledPositions);
                bestGroups = groups;
            }
            // Putting the balls back before the next shuffle means every try is scored from the
            // same starting board.
            applyPlacement(balls, originalPositions);
            attempt++;
        }
        c7.g_2.b.m();
        applyPlacement(balls, bestPositions);
        if (this.evaluator.findLargeGroups(true).size() <= 0) {
            this.searcher.applyRecolor(Collections.emptyList(), true);
        }
        List<GameAction> emptySteps = SolveResult.EMPTY_STEPS;
        ArrayList<GameAction> actions = new ArrayList<>();
        for (int i = 0; i < balls.size(); i++) {
            Board.Cell ball = (Board.Cell) balls.get(i);
            Point2 target = (Point2) bestPositions.get(i);
            actions.add(new GameAction(ball, ActionType.JUMP, 0.0f, target.x, target.y));
        }
        return new SolveResult(null, actions);
    }

    public final void applyPlacement(ArrayList<Board.Cell> balls, ArrayList<Point2> positions) {
        for (int i = 0; i < balls.size(); i++) {
            Board.Cell cell = (Board.Cell) balls.get(i);
            Point2 point = (Point2) positions.get(i);
            cell.setColumn(point.x);
            cell.setRow(point.y);
            // Each ball is written into its new slot in the board array; the slots it leaves are
            // not cleared here.
            this.level.cells[point.y][point.x] = cell;
        }
    }
}
