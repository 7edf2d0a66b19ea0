/*
 * Tests the board rules on real levels. The twenty asset levels are parsed once into a shared
 * list, and each test starts a LevelController2 on the first non-tutorial level that passes a
 * predicate or has a given objective. Chains are found by brute force: paths grow over the eight
 * neighbours, and only those the controller's Solver accepts are kept. playBest then plays the
 * chain scoring highest on reach. Moves go through finishSelection, and level outcomes arrive
 * through the listener that start installs.
 */
package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.core.FeatureRules;
import app.game.screen.BlasterActor;
import app.telemetry.BoosterType;
import app.telemetry.CellProto;
import app.telemetry.Direction;
import app.telemetry.Feature;
import app.telemetry.LevelData;
import app.telemetry.LevelProgressProto;
import app.telemetry.Objective;
import com.zalnonex.match.LevelLoader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The board rules on the levels shipped in assets (level1.txt to level20.txt).
 */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {
    /**
     * Static so the assets are parsed once for the whole class; JUnit builds a new instance for
     * each test.
     */
    private static List<LevelData> levels;
    /**
     * The last outcome reported to the listener set in start; each later report overwrites it.
     */
    private LevelProgressProto.LevelOutcome outcome;

    @Before
    public void setUp() throws Exception {
        // The solvers log through the engine's application (Gdx.app).
        if (c7.g_2.b == null) {
            c7.g_2.b = new k3.b_2() {
            };
        }
        if (levels == null) {
            levels = new ArrayList<>();
            // Levels 1 to 20 inclusive, added in order, so index i holds level i + 1 and start
            // tries them in that order.
            for (int n = 1; n <= 20; n++) {
                try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("level" + n + ".txt")) {
                    levels.add(LevelLoader.parseLevel(in));
                }
            }
        }
    }

    private interface LevelTest {
        /**
         * Gets the level data and a board built from it, and says whether a test wants that level.
         */
        boolean test(LevelData level, Board board);
    }

    /**
     * Returns a controller on the first matching level in asset order; the board given to the
     * predicate is built only for the check and is not handed to the controller.
     */
    private LevelController2 start(LevelTest wanted, Feature... features) {
        for (LevelData level : levels) {
            // A tutorial level holds its first moves to the tutorial's cells.
            boolean tutorial = (level.bitField0_ & 0x400) == 0x400 && !level.getRules().steps.isEmpty();
            if (!tutorial && wanted.test(level, GridBuilder.buildCellArrays(level, BlasterActor.NO_LISTENER))) {
                if (Arrays.asList(features).contains(Feature.FEATURE_BLASTER)) {
                    // Bonus time at the end of a blaster level plays on the level screen, which
                    // these tests have none of: keep the level from being won on the way.
                    u7.l_2.a_2 copy = level.w();
                    copy.m();
                    ((LevelData) copy.b).goalType_ = 1;
                    ((LevelData) copy.b).rowCount_ = Integer.MAX_VALUE;
                    // level is reassigned only locally; the shared list keeps its entry unchanged.
                    level = (LevelData) copy.k();
                }
                LevelController2 controller = new LevelController2(null);
                // Features come from the varargs; no boosters are carried in.
                controller.startLevel(level, BlasterActor.NO_LISTENER, new HashSet<>(Arrays.asList(features)), new HashSet<BoosterType>());
                controller.listener = (report, finished) -> outcome = finished;
                return controller;
            }
        }
        // Thrown when no asset level matches, which fails the calling test.
        throw new AssertionError("no such level in assets");
    }

    private LevelController2 start(Objective objective, Feature... features) {
        return start((level, board) -> level.getGoalType() == objective, features);
    }

    /** Every chain of n cells the current solver accepts, each as its list of points. */
    private static List<ArrayList<Point2>> chains(LevelController2 c, int n) {
        List<ArrayList<Point2>> found = new ArrayList<>();
        Board board = c.tileGrid.board;
        for (int y = 0; y < board.height; y++) {
            for (int x = 0; x < board.width; x++) {
                grow(c, new ArrayList<>(Arrays.asList(new Point2(x, y))), n, found);
            }
        }
        return found;
    }

    private static void grow(LevelController2 c, ArrayList<Point2> path, int n, List<ArrayList<Point2>> found) {
        Solver solver = c.tileGrid.solverEngine;
        // Checks the newest point against the path before it. For a lone start point the prefix is
        // empty, so canStep also decides where a chain may begin, and a rejected path is pruned
        // along with all its extensions.
        if (!solver.canStep(new ArrayList<>(path.subList(0, path.size() - 1)), path.get(path.size() - 1))) {
            return;
        }
        if (path.size() == n) {
            found.add(path);
            return;
        }
        Point2 last = path.get(path.size() - 1);
        // Tries all eight neighbours, not the point itself; revisiting an earlier cell is left to
        // canStep, and the length bound n ends the recursion. With n = 3, each start tries at most
        // 8 × 8 = 64 paths.
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if (c.tileGrid.board.isInBounds(last.x + dx, last.y + dy) && (dx != 0 || dy != 0)) {
                    // Each branch gets its own copy, so a path stored in found does not change
                    // when its siblings extend it.
                    ArrayList<Point2> next = new ArrayList<>(path);
                    next.add(new Point2(last.x + dx, last.y + dy));
                    grow(c, next, n, found);
                }
            }
        }
    }

    private static BannerLoader.MoveResult play(LevelController2 c, ArrayList<Point2> chain) {
        Point2 last = chain.get(chain.size() - 1);
        return c.finishSelection(last.x, last.y, chain);
    }

    /** How much a chain touches the objective: slime under it, obstacles beside it, diamonds above it or beside that. */
    private static int reach(Board board, ArrayList<Point2> chain) {
        // Example: a chain cell at (2, 3) with diamonds at (2, 0) and (3, 1), and no slime or
        // obstacles, adds 2 + 1 = 3.
        int reach = 0;
        for (Point2 p : chain) {
            reach += board.getCellState(p.x, p.y).count;
            // d = -1 and d = 1 cover the left, right, upper and lower neighbours; diagonals are
            // not counted.
            for (int d = -1; d <= 1; d += 2) {
                reach += board.hasTypeAt(p.x + d, p.y, Board.obstacleTypes) ? 1 : 0;
                reach += board.hasTypeAt(p.x, p.y + d, Board.obstacleTypes) ? 1 : 0;
            }
            // Only rows with smaller y than the chain cell count: its own column is worth 2 and
            // the two columns beside it 1 each.
            for (int y = 0; y < p.y; y++) {
                for (int x = p.x - 1; x <= p.x + 1; x++) {
                    reach += board.hasTypeAt(x, y, Board.diamondTypes) ? (x == p.x ? 2 : 1) : 0;
                }
            }
        }
        return reach;
    }

    /**
     * Plays the chain that reaches the objective most; when no chain reaches it, the delete-one
     * booster takes a ball that does.
     */
    private static void playBest(LevelController2 c) {
        Board board = c.tileGrid.board;
        ArrayList<Point2> best = null;
        for (ArrayList<Point2> chain : chains(c, 3)) {
            // The strict > keeps the earliest of equally scoring chains, so ties follow the search
            // order of chains.
            if (best == null || reach(board, chain) > reach(board, best)) {
                best = chain;
            }
        }
        assertNotNull("the board keeps a chain", best);
        // When even the best chain scores 0, the first ball in row-major order with positive reach
        // is removed with extendedBoosters[0]. If there is no such ball, the zero-reach chain is
        // played after all.
        if (reach(board, best) == 0) {
            for (int y = 0; y < board.height; y++) {
                for (int x = 0; x < board.width; x++) {
                    ArrayList<Point2> one = new ArrayList<>(Arrays.asList(new Point2(x, y)));
                    if (board.isBallAt(x, y) && reach(board, one) > 0) {
                        c.setBoosterActive(Boosters.extendedBoosters[0], true);
                        assertTrue(play(c, one).success);
                        return;
                    }
                }
            }
        }
        assertTrue(play(c, best).success);
    }

    private static boolean noHoles(Board board) {
        for (int y = 0; y < board.height; y++) {
            for (int x = 0; x < board.width; x++) {
                // A cell counts as a hole when it has no item and is not blocked.
                if (board.getCell(x, y) == null && !board.isBlockedAt(x, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static boolean onBoard(Board board, Board.Cell cell) {
        for (Board.Cell now : board) {
            // Compares by identity, so a cell object replaced after a clear reports as gone even
            // when a new cell sits in its place.
            if (now == cell) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chainOfThreeIsClearedAndTheBoardRefills() {
        LevelController2 c = start(Objective.POINTS);
        ArrayList<Point2> chain = chains(c, 3).get(0);
        // The cell objects are captured before the move so their removal can be checked by
        // identity afterwards.
        List<Board.Cell> cleared = new ArrayList<>();
        for (Point2 p : chain) {
            cleared.add(c.tileGrid.board.getCell(p.x, p.y));
        }
        BannerLoader.MoveResult result = play(c, chain);
        assertTrue(result.success);
        assertTrue(result.score > 0);
        assertEquals(result.score, c.state.points);
        for (Board.Cell cell : cleared) {
            assertFalse(onBoard(c.tileGrid.board, cell));
        }
        assertTrue(noHoles(c.tileGrid.board));
    }

    @Test
    public void shortChainOtherColourAndStepBackAreRefused() {
        LevelController2 c = start(Objective.POINTS);
        ArrayList<Point2> chain = chains(c, 3).get(0);
        ArrayList<Point2> two = new ArrayList<>(chain.subList(0, 2));
        String before = c.tileGrid.board.toString();
        // A two-cell chain must fail without changing the board or using up a move.
        assertFalse(play(c, two).success);
        assertEquals(before, c.tileGrid.board.toString());
        assertEquals(0, c.state.currentMove);
        Solver solver = c.tileGrid.solverEngine;
        // Stepping back onto the chain's first cell must be refused.
        assertFalse(solver.canStep(two, two.get(0)));
        Board board = c.tileGrid.board;
        Integer colour = board.ballColorAt(two.get(1).x, two.get(1).y);
        // Checks every neighbour of the second cell; the cell itself has the same colour and is
        // skipped by the colour test.
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                Point2 p = new Point2(two.get(1).x + dx, two.get(1).y + dy);
                Integer other = board.isInBounds(p.x, p.y) ? board.ballColorAt(p.x, p.y) : null;
                // Points off the board, and cells whose colour is -1 on either side, are left out.
                if (other != null && other != -1 && colour != -1 && !other.equals(colour)) {
                    assertFalse(solver.canStep(two, p));
                }
            }
        }
    }

    @Test
    public void eachObjectiveAdvancesAndCompletes() {
        for (Objective objective : Objective.values()) {
            LevelController2 c = start(objective);
            // 500 extra moves keep the level from running out before the objective completes.
            c.state.addedMoves += 500;
            // Captured once, before any move, so the loop checks that progress never falls below
            // its start, not that each move adds to it.
            int progress = c.state.getObjectiveProgress();
            playBest(c);
            for (int move = 0; move < 500 && !c.state.isObjectiveComplete(); move++) {
                assertTrue(objective + " advances", c.state.getObjectiveProgress() >= progress);
                playBest(c);
            }
            assertTrue(objective + " completes", c.state.isObjectiveComplete());
            // Holds only when progress has reached at least the target.
            assertEquals(c.state.getObjectiveTarget(), Math.min(c.state.getObjectiveTarget(), c.state.getObjectiveProgress()));
        }
    }

    @Test
    public void blockersAndDoubleBlockersTakeHits() {
        LevelController2 c = start((level, board) -> new FeatureRules.DoubleBlockerRule().matches(board));
        Board board = c.tileGrid.board;
        c.state.addedMoves += 500;
        // The sum of hitCount over all blocker cells; a hit shows up as a lower sum.
        int hits = 0;
        for (Board.Cell blocker : (ArrayList<Board.Cell>) board.getCellsOfType(Board.blockerTypes)) {
            hits += blocker.getItem().hitCount;
        }
        int start = hits;
        for (int move = 0; move < 500 && hits == start; move++) {
            playBest(c);
            hits = 0;
            for (Board.Cell blocker : (ArrayList<Board.Cell>) board.getCellsOfType(Board.blockerTypes)) {
                hits += blocker.getItem().hitCount;
            }
        }
        assertTrue(hits < start);
    }

    @Test
    public void aBrickOfThreeHitTwiceScoresBothHits() {
        LevelController2 c = start((level, board) -> board.countCells(Board.brickTypes) > 0);
        Board board = c.tileGrid.board;
        Board.Cell brick = (Board.Cell) board.getCellsOfType(Board.brickTypes).get(0);
        CellProto.Builder item = brick.getItem().w();
        item.setHitCount(3);
        brick.setItem(item.k());
        BannerLoader.HitTimes times = new BannerLoader.HitTimes();
        // Two hit times, 0.1 and 0.2, land on the brick, so 3 - 2 = 1 hit remains; the first
        // action is expected to score 150 for both.
        times.pointsToTimes.put(c.tileGrid.cellGrid.cellAt(brick.getColumn(), brick.getRow()), new ArrayList<>(Arrays.asList(0.1f, 0.2f)));
        ArrayList<GameAction> actions = new ArrayList<>();
        c.tileGrid.applyHits(actions, times, BannerLoader.brickRule, new java.util.HashMap<>());
        assertEquals(1, board.blockerCountAt(brick.getColumn(), brick.getRow()));
        assertEquals(150, actions.get(0).points);
    }

    @Test
    public void movesCountDownAndTheLevelIsWonWithStarsOrLost() {
        LevelController2 c = start(Objective.POINTS);
        int moves = c.state.getRemainingMoves();
        playBest(c);
        assertEquals(moves - 1, c.state.getRemainingMoves());
        while (c.state.getRemainingMoves() > 0 && !c.state.isObjectiveComplete()) {
            playBest(c);
        }
        LevelController2.completeLevel(c);
        if (c.state.isObjectiveComplete()) {
            assertEquals(LevelProgressProto.LevelOutcome.SUCCESS, outcome);
            assertTrue(LevelController2.starsFor(c.state) >= 1);
        } else {
            assertEquals(LevelProgressProto.LevelOutcome.FAIL, outcome);
        }
        LevelController2 lost = start(Objective.POINTS);
        // Sets addedMoves so that one move remains: if 20 remain and none were added, it becomes 1
        // - 20 = -19.
        lost.state.addedMoves = 1 - lost.state.getRemainingMoves();
        playBest(lost);
        assertEquals(0, lost.state.getRemainingMoves());
        assertFalse(lost.state.isObjectiveComplete());
        LevelController2.completeLevel(lost);
        assertEquals(LevelProgressProto.LevelOutcome.FAIL, outcome);
    }

    @Test
    public void longChainMakesABlasterThatClearsItsLine() {
        // Needs a level whose every cell holds a ball, and turns on the blaster feature, which
        // makes start rewrite the level's goal.
        LevelController2 c = start((level, board) -> board.countCells(Board.ballTypes) == board.width * board.height, Feature.FEATURE_BLASTER);
        Board board = c.tileGrid.board;
        ArrayList<Point2> row = new ArrayList<>();
        // Paints the whole top row colour 0, so it forms one chain as long as the board is wide.
        for (int x = 0; x < board.width; x++) {
            board.setBallColor(new Point2(x, 0), 0);
            row.add(new Point2(x, 0));
        }
        c.state.addedMoves += 5;
        assertTrue(play(c, row).success);
        List<Board.Cell> blasters = board.getNonFieldBalls();
        assertFalse(blasters.isEmpty());
        Board.Cell blaster = blasters.get(0);
        blaster.setLayer(Direction.HORIZONTAL);
        int bx = blaster.getColumn();
        int by = blaster.getRow();
        // The neighbour column is left of the blaster, or right when the blaster is in column 0;
        // ny likewise picks the row above, or the one below in row 0.
        int nx = bx > 0 ? bx - 1 : bx + 1;
        int colour = blaster.getItem().color;
        board.setBallColor(new Point2(nx, by), colour);
        int ny = by > 0 ? by - 1 : by + 1;
        board.setBallColor(new Point2(nx, ny), colour);
        List<Board.Cell> line = new ArrayList<>();
        // Records every cell object of row ny before the chain from the blaster through (nx, by)
        // to (nx, ny) is played; all of them are expected gone afterwards.
        for (int x = 0; x < board.width; x++) {
            line.add(board.getCell(x, ny));
        }
        assertTrue(play(c, new ArrayList<>(Arrays.asList(new Point2(bx, by), new Point2(nx, by), new Point2(nx, ny)))).success);
        for (Board.Cell cell : line) {
            assertFalse(onBoard(board, cell));
        }
    }

    @Test
    public void inLevelBoostersChangeTheBoard() {
        LevelController2 c = start(Objective.POINTS);
        Board board = c.tileGrid.board;
        Point2 centre = new Point2(board.width / 2, board.height / 2);
        Board.Cell target = board.getCell(centre.x, centre.y);
        c.setBoosterActive(Boosters.extendedBoosters[0], true);
        assertTrue(play(c, new ArrayList<>(Arrays.asList(centre))).success);
        assertFalse(onBoard(board, target));
        // A booster move uses up no move and leaves no active booster behind.
        assertEquals(0, c.state.currentMove);
        assertEquals(null, c.tileGrid.activeInfoBooster);

        c.setBoosterActive(Boosters.extendedBoosters[1], true);
        // Collects the balls in the 3 × 3 block around the centre, centre included; all of them
        // must be gone after the next booster move.
        List<Board.Cell> around = new ArrayList<>();
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if (board.isBallAt(centre.x + dx, centre.y + dy)) {
                    around.add(board.getCell(centre.x + dx, centre.y + dy));
                }
            }
        }
        assertTrue(play(c, new ArrayList<>(Arrays.asList(centre))).success);
        for (Board.Cell cell : around) {
            assertFalse(onBoard(board, cell));
        }

        c.setBoosterActive(Boosters.extendedBoosters[2], true);
        assertTrue(play(c, new ArrayList<>(Arrays.asList(centre))).success);
        assertEquals(Integer.valueOf(-1), board.ballColorAt(centre.x, centre.y));

        c.setBoosterActive(Boosters.extendedBoosters[3], true);
        String before = board.toString();
        // extendedBoosters[3] works on an empty selection; it must change the board and still
        // leave no holes.
        assertTrue(c.finishSelection(0, 0, new ArrayList<Point2>()).success);
        assertFalse(before.equals(board.toString()));
        assertTrue(noHoles(board));
    }

    @Test
    public void preLevelBoostersChangeTheBoard() {
        LevelController2 c = start((level, board) -> board.countCells(Board.ballTypes) == board.width * board.height);
        int moves = c.state.getRemainingMoves();
        c.state.preLevelBoosters = new ArrayList<>(Arrays.asList(Boosters.boosterArray));
        // An array so the lambda can set the flag; it must be true once runPreLevelBooster
        // returns, which means the callback has run by then.
        final boolean[] done = {false};
        LevelController2.runPreLevelBooster(c, () -> done[0] = true);
        assertTrue(done[0]);
        assertTrue(c.state.preLevelBoosters.isEmpty());
        // Together the boosters add EXTRA_MOVES, leave exactly one non-field ball, and leave four
        // distinct colours among the balls.
        assertEquals(moves + LevelController2.EXTRA_MOVES, c.state.getRemainingMoves());
        assertEquals(1, c.tileGrid.board.getNonFieldBalls().size());
        HashSet<Integer> colours = new HashSet<>();
        for (Board.Cell ball : (ArrayList<Board.Cell>) c.tileGrid.board.getBalls()) {
            colours.add(ball.getItem().color);
        }
        assertEquals(4, colours.size());
    }

    @Test
    public void boardWithoutAChainIsShuffled() {
        LevelController2 c = start((level, board) -> board.countCells(Board.ballTypes) == board.width * board.height);
        Board board = c.tileGrid.board;
        for (int y = 0; y < board.height; y++) {
            for (int x = 0; x < board.width; x++) {
                // (x + 2y) mod 5 differs between a cell and each of its eight neighbours, since
                // offsets of ±1, ±2 and ±3 are never multiples of 5. For example (0, 0) = 0, (1,
                // 0) = 1, (0, 1) = 2 and (1, 1) = 3, so no group can form.
                board.setBallColor(new Point2(x, y), (x + 2 * y) % 5);
            }
        }
        assertTrue(c.tileGrid.cellLabel.findLargeGroups(true).isEmpty());
        // The shuffle must leave at least one large group to play.
        LevelController2.runShuffle(c, LevelController2.NO_OP);
        assertFalse(c.tileGrid.cellLabel.findLargeGroups(true).isEmpty());
    }
}
