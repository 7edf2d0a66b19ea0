/*
 * A base solver that owns a SelectionSpreader; init stores the board and grid and gives the
 * spreader a fresh height-by-width distance table.
 */
package app.level;

public abstract class ScoredSolver extends Solver {
    public final SelectionSpreader scores;

    public ScoredSolver(SelectionSpreader scores) {
        this.scores = scores;
    }

    @Override
    public final void init(Board level, CellGrid cells) {
        this.level = level;
        this.cells = cells;
        scores.board = level;
        scores.distances = new float[level.height][level.width];
    }
}
