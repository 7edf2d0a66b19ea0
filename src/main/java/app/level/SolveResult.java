/*
 * Holds a solver's outcome as either a selection result or a list of game steps; the constructor
 * checks that a selection comes only with an empty step list.
 */
package app.level;

import java.util.Collections;
import java.util.List;
import app.core2.Log2;

public final class SolveResult {
    public static final List<GameAction> EMPTY_STEPS;
    public static final SolveResult EMPTY_RESULT;
    public final SelectionSpreader.SelectionInfo selection;
    public final List<GameAction> steps;

    public SolveResult(SelectionSpreader.SelectionInfo selection, List<GameAction> steps) {
        // SimpleSolver passes a selection with EMPTY_STEPS, while RandomSolver passes null with
        // its actions.
        Log2.checkFormat(selection == null || steps.isEmpty(), "selection result constructor %s, %s", selection == null, steps.isEmpty());
        this.selection = selection;
        this.steps = steps;
    }

    static {
        EMPTY_STEPS = Collections.emptyList();
        EMPTY_RESULT = new SolveResult(null, EMPTY_STEPS);
    }
}
