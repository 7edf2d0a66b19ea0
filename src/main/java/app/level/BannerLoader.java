/*
 * Turns a player's selection into a time-ordered list of game actions, then refills and recolors
 * the board. computeMove checks the selection with the current solver and simulates the chain,
 * which records hits on blockers and bricks and applies them through the two HitRule instances. It
 * then lets diamonds roll and tiles fall, picks a difficulty from the configured value or from
 * remaining versus expected moves, colors the new balls for that difficulty and places blasters.
 * Every action is stamped with the shared Progress value, which works as a clock that each step
 * advances. searchState is scratch state that simulateChain resets, and specialBudget and
 * specialCreated tie diamonds collected at the bottom to diamonds inserted at the top. The
 * constructor leaves board, cellGrid, cellLabel, levelState and the planners null, so they must be
 * assigned before computeMove runs; only updateSolver calls init on the solver.
 */
package app.level;

import app.color.ColorRoulette;
import app.compat.DimensUtil;
import app.core.ApiConnectionCallbacks;
import app.core2.Log2;
import app.game.screen.BlasterActor;
import app.math.Interpolator;
import app.telemetry.CellProto;
import app.telemetry.ClearSpec;
import app.telemetry.Direction;
import app.telemetry.Grid;
import app.telemetry.LevelData;
import app.telemetry.LevelGoal;
import app.telemetry.Objective;
import app.telemetry.TileType;
import game.scoring.BlockerDistanceScore;
import game.scoring.BlockerScore;
import game.scoring.Constants;
import game.scoring.Expectations;
import game.scoring.PriorityComparator;
import game.scoring.ProgressScore;
import game.scoring.ScoreRule;
import game.scoring.Settings2;
import game.scoring.StepsScore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.Set;

public final class BannerLoader {
    /**
     * Target set that blockerRule reports from targetTypes; applyHits checks every recorded
     * blocker point against it before applying damage.
     */
    public static final EnumSet blockerTypes = EnumSet.of(TileType.BLOCKER);
    /**
     * Damage rule for blockers: each chain removes exactly one hit from a blocker, however many
     * times the chain reached it.
     */
    public static final HitRule blockerRule = new HitRule() {
        @Override
        public final int hitsConsumed(HitTimes hitTimes, Board board, Point2 point) {
            Log2.checkWarn("Not a blocker", board.hasTypeAt(point.x, point.y, Board.blockerTypes));
            Log2.checkWarn("Blocker hit count must be positive", board.blockerCountAt(point.x, point.y) > 0);
            // Fixed at 1, so a blocker reached three times in one chain still loses only one
            // count. With a count of 1 it is removed; with a count of 3 it drops to 2.
            return 1;
        }

        @Override
        public final GameAction createMove(final HitTimes hitTimes, final Board board, final Point2 point, final int n) {
            final Board.Cell cell = board.getCell(point.x, point.y);
            // The action is timed at the earliest recorded hit on this point, so it plays when the
            // chain first reaches the blocker.
            final GameAction a = new GameAction(cell, ActionType.HIT_BLOCKER, hitTimes.minTime(point));
            // Repeats the blocker type and positive-count warnings for this point; the returned
            // amount is not used here.
            this.hitsConsumed(hitTimes, board, point);
            // Matches scoreFor, so a blocker that is only damaged earns the same 50 points as one
            // that is destroyed.
            a.points = 50;
            return a;
        }

        @Override
        public final int scoreFor(HitTimes hitTimes, Board board, Point2 point) {
            hitsConsumed(hitTimes, board, point);
            return 50;
        }

        @Override
        public final EnumSet targetTypes() {
            return BannerLoader.blockerTypes;
        }
    };
    public static final EnumSet brickTypes = EnumSet.of(TileType.BRICK);
    /**
     * Damage rule for bricks: every recorded hit counts, capped at the brick's remaining count,
     * and each consumed hit is worth 75 points.
     */
    public static final HitRule brickRule = new HitRule() {
        @Override
        public final int hitsConsumed(HitTimes hitTimes, Board board, Point2 point) {
            Log2.checkWarn("Not a brick", board.hasTypeAt(point.x, point.y, Board.brickTypes));
            Log2.checkWarn("Brick hit count must be positive", board.blockerCountAt(point.x, point.y) > 0);
            // Example: a brick with count 3 hit 5 times consumes min(5, 3) = 3, so applyHits
            // removes it with 225 points. The same brick hit twice consumes 2 and keeps a count of
            // 1.
            return Math.min(hitTimes.pointsToTimes.get(point).size(), board.blockerCountAt(point.x, point.y));
        }

        @Override
        public final GameAction createMove(final HitTimes hitTimes, final Board board, final Point2 point, final int n) {
            final Board.Cell cell = board.getCell(point.x, point.y);
            // n is the brick count read before the damage was written back, so HitBrickAction
            // receives the count the brick had before this chain.
            final GameAction a = new HitBrickAction(cell, hitTimes.minTime(point), n);
            // applyHits only calls this when the count is larger than the hits consumed, so the
            // minimum here equals the number of recorded hits. Example: 2 hits on a count-3 brick
            // give 150.
            a.points = Math.min(hitTimes.pointsToTimes.get(point).size(), n) * 75;
            return a;
        }

        @Override
        public final int scoreFor(HitTimes hitTimes, Board board, Point2 point) {
            // Also used for the destroy branch in applyHits, where the points go onto the
            // DestroyAction.
            return this.hitsConsumed(hitTimes, board, point) * 75;
        }

        @Override
        public final EnumSet targetTypes() {
            return BannerLoader.brickTypes;
        }
    };
    public Board board;
    public boolean debug;
    public Objective levelTarget;
    public LevelState levelState;
    public CellGrid cellGrid;
    public CellLabel cellLabel;
    public RecolorPlanner recolorPlanner;
    public LevelRandom levelRandom;
    /**
     * Set from outside; when non-null its helper becomes the solver in updateSolver and
     * computeMove attaches it to the result.
     */
    public Boosters.InfoBooster activeInfoBooster;
    /**
     * Time line for actions: each action is stamped with its current value, and settling, diamond
     * collection and blaster placement move it forward, so later steps play later.
     */
    public final Progress progress;
    /**
     * Reset to 0 at each computeMove and increased once for each diamond collected from the bottom
     * row in settleBoard; insertAt uses it as the number of diamonds that may be put back.
     */
    public int specialBudget;
    /**
     * Counts diamonds inserted at the top since the last reset; insertAt stops creating diamonds
     * once it reaches specialBudget.
     */
    public int specialCreated;
    /**
     * Scratch state for one chain simulation; simulateChain clears it on entry, so results from an
     * earlier chain never leak into the next one.
     */
    public final SearchState searchState;
    public final SelectionSpreader cascadeGenerator;
    public final SimpleSolver pathBuilder;
    /**
     * Starts as pathBuilder; updateSolver swaps it for a tutorial or booster solver and calls init
     * on it.
     */
    public Solver solverEngine;
    public final Settings2<LevelState> worldScoreConfig;
    /**
     * A single Random instance, shared with apiConnectionCallbacks and colorRoulette, so all of
     * them draw from the same sequence.
     */
    public final Random random;
    public final ApiConnectionCallbacks apiConnectionCallbacks;
    public final ColorRoulette colorRoulette;

    /**
     * Result of computeMove: success is false only for FAILURE, and moves holds the actions to
     * play in the order they were created.
     */
    public static final class MoveResult
    {
        /**
         * Returned when the solver reports the selection as incomplete; no action is produced.
         */
        public static final MoveResult FAILURE = new MoveResult(false, 0, Collections.emptyList(), 0, false);
        /**
         * Returned when the solver gives neither a selection nor steps: success with an empty move
         * list.
         */
        public static final MoveResult EMPTY = new MoveResult(true, 0, Collections.emptyList(), 0, false);
        public Boosters.InfoBooster activeBooster;
        public boolean allBlastersClear;
        public final boolean success;
        public final int score;
        public final List<GameAction> moves;
        /**
         * computeMove fills this with specialBudget, the number of diamonds collected at the
         * bottom while settling.
         */
        public final int moveCount;
        /**
         * True only for results built from a simulated chain, and false for step lists or the
         * shared constants.
         */
        public final boolean scored;

        public MoveResult(boolean z, int n, List<GameAction> moves, int n2, boolean b) {
            this.success = z;
            this.score = n;
            this.moves = moves;
            this.moveCount = n2;
            this.scored = b;
        }
    }

    /**
     * Collects the times at which each grid point was hit during one chain; the number of entries
     * for a point is its hit count, and the smallest entry is when it was first hit.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class HitTimes
    {
        public final HashMap<Point2, List<Float>> pointsToTimes;

        public HitTimes() {
            pointsToTimes = new HashMap<>();
        }

        public final float minTime(Point2 point) {
            final List<Float> list = pointsToTimes.get(point);
            // Fails hard if the point has no recorded hits; callers only pass points taken from
            // pointsToTimes, which always hold at least one time.
            Log2.checkFatal("times must not be empty", list != null && list.size() > 0);

            // Starts at Float.MAX_VALUE so the first entry always becomes the minimum. Example:
            // times [0.4, 0.2, 0.3] give 0.2.
            float a = Float.MAX_VALUE;
            for (Float f : list) {
                a = Math.min(f, a);
            }
            return a;
        }

        @Override
        public final String toString() {
            return "HitTimes{pointsToTimes=" + pointsToTimes + '}';
        }
    }

    /**
     * Bundles how a hit point is scored, how much damage it takes and which action it produces, so
     * applyHits treats blockers and bricks alike.
     */
    public interface HitRule
    {
        int scoreFor(HitTimes hitTimes, Board board, Point2 point);
        int hitsConsumed(HitTimes hitTimes, Board board, Point2 point);
        EnumSet targetTypes();
        GameAction createMove(HitTimes hitTimes, Board board, Point2 point, int n);
    }

    /**
     * visited makes consumeCellCount act at most once per point; blocker and brick hits are kept
     * apart so that each can be applied with its own rule.
     */
    @SuppressWarnings("WeakerAccess")
    public static final class SearchState
    {
        public float totalScore;
        public final HashSet<Point2> visited;
        public final HitTimes blockerHits;
        public final HitTimes brickHits;

        SearchState() {
            visited = new HashSet<>();
            blockerHits = new HitTimes();
            brickHits = new HitTimes();
        }
    }

    /**
     * Turns the number of matching cells after a trial coloring into a score, which assignColors
     * uses to rank its candidate colorings.
     */
    public interface ScoreFunction
    {
        float scoreForCount(int n);
    }

    public BannerLoader() {
        final Settings2<LevelState> settings = new Settings2<>(new Constants.EmptyState());
        // One generator seeds this.random, the API callbacks and the color roulette alike, so a
        // given seed repeats the whole sequence.
        final Random random = new Random();
        this.progress = new Progress();
        this.specialBudget = 0;
        this.specialCreated = 0;
        this.searchState = new SearchState();
        this.cascadeGenerator = new SelectionSpreader();
        this.pathBuilder = new SimpleSolver(this.cascadeGenerator);
        // pathBuilder and the chain simulation share cascadeGenerator, so selections and chains
        // are spread the same way.
        this.solverEngine = this.pathBuilder;
        this.worldScoreConfig = settings;
        this.random = random;
        this.apiConnectionCallbacks = new ApiConnectionCallbacks(this.random);
        this.colorRoulette = new ColorRoulette(this.random);
    }

    // True if all given balls have the same color
    public static boolean allSameColor(final BannerLoader loader, final List list) {
        // An empty list counts as one color. Each entry must be a colored ball, otherwise the
        // fatal check fires; the first differing color ends the scan early.
        boolean result = true;
        if (list.size() != 0) {
            final Board.Cell first = (Board.Cell) list.get(0);
            Log2.checkFatal("Not a ball or no color (1)", first.getType() == TileType.BALL && first.getItem().hasColor());
            final int color = ((Board.Cell) list.get(0)).getItem().color;
            for (int i = 1; i < list.size(); ++i) {
                final Board.Cell cell = (Board.Cell) list.get(i);
                Log2.checkFatal("Not a ball or no color (2)", cell.getType() == TileType.BALL && cell.getItem().hasColor());
                if (cell.getItem().color != color) {
                    return false;
                }
            }
            return result;
        }
        return result;
    }

    // Decrements the cell's count once per point during a chain simulation
    public static void consumeCellCount(final BannerLoader loader, final int x, final int y) {
        final Point2 point = loader.cellGrid.cellAt(x, y);
        final SearchState state = loader.searchState;
        // A point already in visited is skipped, so a cell reached several times in one chain is
        // decremented only once.
        if (!state.visited.contains(point)) {
            final Board.CellState cellState = loader.board.getCellState(x, y);
            int count = cellState.count;
            // A point is marked visited only when it had a positive count, so a zero-count point
            // never enters visited and is never driven negative.
            if (count > 0) {
                count--;
                cellState.count = count;
                state.visited.add(point);
            }
        }
    }

    // Records the time at which a brick or blocker gets hit
    public static void recordHit(final BannerLoader loader, final int x, final int y, final float time) {
        // Hits on any other tile type are ignored; only bricks and blockers collect hit times.
        if (loader.board.hasTypeAt(x, y, Board.blockerOrBrickTypes)) {
            final boolean blocker = loader.board.hasTypeAt(x, y, Board.blockerTypes);
            // A cell must be exactly one of brick or blocker; being both or neither is a fatal
            // error.
            Log2.checkFatal("must be either brick or blocker", blocker != loader.board.hasTypeAt(x, y, Board.brickTypes));
            final Point2 point = loader.cellGrid.cellAt(x, y);
            final SearchState state = loader.searchState;
            // Chooses the blocker or brick record, so each later gets its own HitRule in
            // simulateChain.
            final HashMap<Point2, List<Float>> times = (blocker ? state.blockerHits : state.brickHits).pointsToTimes;
            List<Float> list = times.get(point);
            if (list == null) {
                list = new ArrayList<>();
                times.put(point, list);
            }
            // Repeated hits on a point build up, so brickRule can count them and minTime can find
            // the earliest.
            list.add(Float.valueOf(time));
        }
    }

    /**
     * Keeps the input order, so index i of the result is the color of cell i; assignColors depends
     * on this to write a saved coloring back.
     */
    public static ArrayList<Integer> toColorIndices(final ArrayList<Board.Cell> list) {
        final ArrayList<Integer> list2 = new ArrayList<>();
        for (final Board.Cell cell : list) {
            list2.add(Integer.valueOf(cell.getItem().color));
        }
        return list2;
    }

    public final void addBlaster(final ArrayList<GameAction> list, final Board.Cell cell, final Direction clearMode, final Point2 point) {
        // Putting a non-FIELD layer on the cell makes it a blaster; keepFieldTilesOnly and
        // getNonFieldBalls tell blasters apart by this layer.
        cell.setLayer(clearMode);
        this.progress.increment();
        // Progress goes up before and after, so the ADD_BLASTER action gets its own time slot
        // between what comes before and after it. point is recorded as the origin of the blaster.
        list.add(new CreatorAction(cell, ActionType.ADD_BLASTER, this.progress.value, point));
        this.progress.increment();
    }

    public final void applyHits(final ArrayList<GameAction> list, final HitTimes hitTimes, final HitRule hitRule, final HashMap<Point2, SelectionSpreader.SelectionNode> hashMap) {
        // The order of points is whatever order the HashMap keeps, so actions for different points
        // have no fixed order among themselves.
        for (final Point2 key : hitTimes.pointsToTimes.keySet()) {
            final boolean b = this.board.hasTypeAt(key.x, key.y, hitRule.targetTypes());
            final Object[] args = new Object[2];
            args[0] = this.board.getCell(key.x, key.y).getType();
            args[1] = hitRule.targetTypes();
            String message = "bad type: %s not in %s";
            // A point of the wrong type is only logged and skipped; String.format errors fall back
            // to the unformatted message so that logging itself can't throw.
            if (!b) {
                try {
                    message = String.format("bad type: %s not in %s", args);
                } catch (RuntimeException ex) {}
                Log2.logWarnMessage(message);
            }
            if (b) {
                // Earliest hit, damage and score are all worked out before the board changes, so
                // both branches use the counts from before the hit.
                final float a = hitTimes.minTime(key);
                final int consumed = hitRule.hitsConsumed(hitTimes, this.board, key);
                final int score = hitRule.scoreFor(hitTimes, this.board, key);
                // Enough damage destroys the cell; the selection node for that point, which may be
                // absent, goes into the DestroyAction together with the rule's score and the
                // earliest hit time.
                if (this.board.blockerCountAt(key.x, key.y) <= consumed) {
                    this.removeCell(list, key.x, key.y, hashMap.get(key), score, a);
                }
                else {
                    // The count is read before hitCount is rewritten, so createMove receives the
                    // value from before the hit.
                    final int blockerCountAt = this.board.blockerCountAt(key.x, key.y);
                    Log2.checkFormat(consumed > 0, "amount must be positive: %s", consumed);
                    final CellProto item = this.board.getCell(key.x, key.y).getItem();
                    Log2.checkFormat(item.hasHitCount() && item.hitCount >= consumed, "bad hitcount: %s, %s, %s", item.hasHitCount(), item.hitCount, consumed);
                    final Board.Cell cell = this.board.cells[key.y][key.x];
                    final u7.l_2.a_2 builder = item.w();
                    // Example: hitCount 3 with 2 consumed leaves 1. Setting bit 4 marks hitCount
                    // as present in the rebuilt item, which then replaces the cell's item.
                    final int remaining = item.hitCount - consumed;
                    builder.m();
                    final CellProto instance = (CellProto) builder.b;
                    instance.bitField0_ |= 4;
                    instance.hitCount = remaining;
                    cell.setItem((CellProto) builder.k());
                    // Partial damage gives a hit action instead of removal; its points come from
                    // createMove, not from the score computed above.
                    list.add(hitRule.createMove(hitTimes, this.board, key, blockerCountAt));
                }
            }
        }
    }

    /**
     * Swaps the contents of (n, n2) and (n3, n4); cells is indexed [row][column], and each
     * non-null cell gets its new column and row. An empty destination simply leaves the source
     * empty.
     */
    public final void moveCell(final ArrayList<GameAction> list, final int n, final int n2, final int n3, final int n4) {
        final Board.Cell cell = this.board.getCell(n, n2);
        final Board.Cell[][] cells = this.board.cells;
        // Both entries are read before either is written; without this the swap would lose one of
        // them.
        final Board.Cell cell2 = cells[n4][n3];
        cells[n4][n3] = cells[n2][n];
        cells[n2][n] = cell2;
        if (cells[n2][n] != null) {
            cells[n2][n].setColumn(n);
            cells[n2][n].setRow(n2);
        }
        if (cells[n4][n3] != null) {
            cells[n4][n3].setColumn(n3);
            cells[n4][n3].setRow(n4);
        }
        // The MOVE action refers to the cell that stood at the source, taken before the swap, with
        // the destination as target and the current progress time.
        list.add(new GameAction(cell, ActionType.MOVE, this.progress.value, n3, n4));
    }

    /**
     * Picks a ball for a new blaster, where difficulty controls whether it lies inside a matching
     * group or outside one, and gives the blaster a clear direction.
     */
    public final void placeBlaster(final ArrayList<GameAction> list, final Settings2.Difficulty difficulty, final Point2 point) {
        final double value = difficulty.value;
        final double roll = Math.random();
        ArrayList<Board.Cell> allTilesInLayer;
        // Below 0.5 a random roll, compared with a threshold derived from difficulty, decides
        // between balls in matching groups and any ball.
        if (value < 0.5) {
            if (roll < Interpolator.interpolate(value, 0.0, 1.0, 0.5, 0.0)) {
                allTilesInLayer = this.collectMatchedTiles();
            }
            else {
                allTilesInLayer = this.board.getBalls();
            }
        }
        else if (roll < Interpolator.interpolate(value, 0.5, 0.0, 1.0, 1.0)) {
            final HashSet<Board.Cell> set = new HashSet<>(this.collectMatchedTiles());
            final ArrayList<Board.Cell> list2 = new ArrayList<>();
            for (final Board.Cell cell : (ArrayList<Board.Cell>) this.board.getBalls()) {
                if (!set.contains(cell)) {
                    list2.add(cell);
                }
            }
            allTilesInLayer = list2;
        }
        else {
            allTilesInLayer = this.board.getBalls();
        }
        // Only FIELD-layer tiles, meaning tiles that are not already blasters, can get a blaster.
        keepFieldTilesOnly(allTilesInLayer);
        // When the chosen pool contains no field tile, it falls back to all balls on the board.
        if (allTilesInLayer.isEmpty()) {
            allTilesInLayer = this.board.getBalls();
            keepFieldTilesOnly(allTilesInLayer);
        }
        // With no field ball anywhere, a REMOVE_BLASTER_INDICATOR action is queued at time 0 with
        // no cell, so the pending blaster from point is dropped rather than placed.
        if (allTilesInLayer.isEmpty()) {
            System.out.println("No blaster insertion location available");
            list.add(new CreatorAction(null, ActionType.REMOVE_BLASTER_INDICATOR, 0.0f, point));
            return;
        }
        final LevelData levelData = this.levelState.level;
        final Grid grid = levelData.grid_;
        // The grid counts as visible only when the level has the 0x800 flag set and the stored
        // grid, or the default grid, is visible.
        final boolean gridVisible = (levelData.bitField0_ & 0x800) == 2048 && (grid == null ? Grid.DEFAULT_INSTANCE : grid).visible;
        Direction direction;
        // On diamond levels without a visible grid, difficulty sets the chance of a vertical
        // blaster; everywhere else the direction is a fair coin toss.
        if (!gridVisible && levelData.getGoalType() == Objective.DIAMONDS) {
            final double interpolate = Interpolator.interpolate(difficulty.value, 0.0, 0.7, 1.0, 0.3);
            final double nextDouble2 = this.random.nextDouble();
            direction = Direction.HORIZONTAL;
            if (nextDouble2 < interpolate) {
                direction = Direction.VERTICAL;
            }
        }
        else {
            direction = (this.random.nextBoolean() ? Direction.VERTICAL : Direction.HORIZONTAL);
        }
        // The tile is drawn uniformly from the remaining pool; the pool is known to be non-empty
        // here.
        final Board.Cell cell2 = allTilesInLayer.get(this.random.nextInt(allTilesInLayer.size()));
        this.addBlaster(list, cell2, direction, point);
    }

    /**
     * Plays out one selection: reports its cells through cascadeGenerator to a BarrierMarker, then
     * applies the recorded blocker and brick hits. It returns the totalScore collected during
     * reporting.
     */
    public final float simulateChain(final SelectionSpreader.SelectionInfo selectionInfo, final ArrayList<GameAction> list) {
        final SearchState searchState = this.searchState;
        // All four parts of searchState are reset here, so hit lists and visited points from an
        // earlier chain or from fireQueued do not carry over.
        searchState.totalScore = 0.0f;
        searchState.visited.clear();
        searchState.blockerHits.pointsToTimes.clear();
        searchState.brickHits.pointsToTimes.clear();
        c7.g_2.b.m();
        // Maps grid points to their selection nodes, anchor first and then the extras, so a
        // destroyed blocker or brick can be linked to the node that reached it.
        final HashMap<Point2, SelectionSpreader.SelectionNode> hashMap = new HashMap<>();
        if (selectionInfo.anchor != null) {
            final CellGrid cellGrid = this.cellGrid;
            final Board.Cell cell = selectionInfo.anchor.cell;
            hashMap.put(cellGrid.cellAt(cell.getColumn(), cell.getRow()), selectionInfo.anchor);
        }
        for (final SelectionSpreader.SelectionNode selectionNode : selectionInfo.extras) {
            final Board.Cell cell2 = selectionNode.cell;
            hashMap.put(this.cellGrid.cellAt(cell2.getColumn(), cell2.getRow()), selectionNode);
        }
        // The marker gets this loader, the node map and the action list; the chain's actions and
        // hit records are gathered through it.
        final BarrierMarker barrierMarker = new BarrierMarker(this, hashMap, list);
        this.cascadeGenerator.reportCells(selectionInfo, barrierMarker);
        // Blockers are applied before bricks, so blocker actions always come first in the list for
        // any one chain.
        this.applyHits(list, searchState.blockerHits, BannerLoader.blockerRule, hashMap);
        this.applyHits(list, searchState.brickHits, BannerLoader.brickRule, hashMap);
        return searchState.totalScore;
    }

    /**
     * Does nothing if the cell is already empty, so a cell cleared twice yields a single
     * DestroyAction.
     */
    public final void removeCell(final List<GameAction> list, final int n, final int n2, final SelectionSpreader.SelectionNode selectionNode, final int n3, final float n4) {
        final Board.Cell cell = this.board.getCell(n, n2);
        if (cell != null) {
            final GameAction e = new DestroyAction(cell, selectionNode, n4);
            list.add(e);
            e.points = n3;
            // The cell is set to null after the action is recorded, which makes the spot free for
            // settleBoard.
            this.board.cells[n2][n] = null;
        }
    }

    /**
     * Fills every free spot by gravity, first straight down and then diagonally, with new tiles
     * entering at row 0. Each pass is repeated until it adds no action; with b set, the new balls
     * get random colors.
     */
    public final void settleBoard(final ArrayList<GameAction> list, final boolean b) {
        // Let tiles fall straight down, inserting new ones at the top
        while (true) {
            final int size = list.size();
            // Rows are walked from the bottom up, so in one pass a tile can drop at most one row.
            // The loop runs until a pass adds no action, so a full column settles over several
            // passes.
            for (int i = this.board.height - 1; i >= 0; --i) {
                for (int j = 0; j < this.board.width; ++j) {
                    if (this.isFree(j, i)) {
                        if (i == 0) {
                            this.insertAt(j, list);
                        }
                        else if (this.board.hasTypeAt(j, i - 1, Board.ballOrDiamondTypes)) {
                            this.moveCell(list, j, i - 1, j, i);
                        }
                    }
                }
            }
            // Each pass moves the clock forward, so actions from later passes are played later.
            this.progress.increment();
            if (size >= list.size()) {
                break;
            }
        }
        // Chooses a starting side, which DimensUtil.stepOf turns into the first horizontal
        // direction for diagonal slides.
        int n2 = this.random.nextBoolean() ? 2 : 1;
        // Collect diamonds at the bottom and let tiles also slide diagonally
        while (true) {
            final int size2 = list.size();
            final int bottom = this.board.height - 1;
            boolean b2 = false;
            for (int k = 0; k < this.board.width; ++k) {
                // Each diamond in the bottom row is collected for 2500 points and raises
                // specialBudget, which allows insertAt to put back one diamond in its place.
                if (this.board.hasTypeAt(k, bottom, Board.diamondTypes)) {
                    if (!b2) {
                        this.progress.increment();
                    }
                    // A diamond removed here has no selection node, because it was collected
                    // rather than reached by the chain.
                    this.removeCell(list, k, bottom, null, 2500, this.progress.value);
                    this.specialBudget++;
                    b2 = true;
                }
            }
            if (b2) {
                // The extra 0.15 adds a pause after a batch of collected diamonds; the single
                // increment before the batch gives all the diamonds of one pass the same time.
                this.progress.add(0.15f);
            }
            // n3 is the horizontal step for this row; it flips sign on every row and its starting
            // sign switches with every pass, so slides don't always favor the same side.
            int n3 = DimensUtil.stepOf(n2);
            for (int l = this.board.height - 2; l >= -1; --l) {
                for (int index = 0; index < this.board.width; ++index) {
                    final int width = this.board.width;
                    int n4;
                    // With a negative step, columns are scanned from right to left, so tiles
                    // sliding in one direction don't block each other within the same row.
                    if (n3 < 0) {
                        n4 = width - index - 1;
                    }
                    else {
                        n4 = index;
                    }
                    // Row -1 stands for the spot above the board: a free top cell gets a new tile
                    // there.
                    if (l == -1 && this.isFree(n4, l + 1)) {
                        this.insertAt(n4, list);
                    }
                    else if (this.board.hasTypeAt(n4, l, Board.ballOrDiamondTypes)) {
                        // Falling straight down comes first; a diagonal slide is tried only when
                        // the cell straight below is taken.
                        if (this.isFree(n4, l + 1)) {
                            this.moveCell(list, n4, l, n4, l + 1);
                        }
                        else if (this.isFree(n4 + n3, l + 1) && !this.board.hasTypeAt(n4 + n3, l, Board.ballOrDiamondTypes)) {
                            this.moveCell(list, n4, l, n4 + n3, l + 1);
                        }
                        else if (this.isFree(n4 - n3, l + 1) && !this.board.hasTypeAt(n4 - n3, l, Board.ballOrDiamondTypes)) {
                            this.moveCell(list, n4, l, n4 - n3, l + 1);
                        }
                    }
                }
                // Flipping the step for each row makes successive rows slide toward alternating
                // sides.
                n3 = -n3;
            }
            this.progress.increment();
            // Switching between 1 and 2 reverses the starting direction on the next pass.
            if (n2 == 2) {
                n2 = 1;
            }
            else {
                n2 = 2;
            }
            // Ends when a full pass neither collects, moves nor inserts anything.
            if (list.size() <= size2) {
                break;
            }
        }
        // Only new balls are colored here, at random; diamonds keep their type and need no color.
        if (b) {
            final ArrayList<Board.Cell> list2 = this.getInsertedTiles(list, EnumSet.of(TileType.BALL), Collections.emptySet());
            this.assignRandomColors(list2);
        }
    }

    /**
     * Returns FAILURE when the solver reports the selection at (x, y) as incomplete. A chain
     * selection yields a full move with refill and blasters; solver steps alone yield a move
     * without points.
     */
    public final MoveResult computeMove(final int x, final int y, final ArrayList selection) {
        // The board is reset both before and after, so marks left by the solver or the simulation
        // don't remain once the call ends.
        this.board.resetBoard();
        if (!this.solverEngine.isComplete(x, y, selection)) {
            return MoveResult.FAILURE;
        }
        final SolveResult solve = this.solverEngine.solve(selection);
        final SelectionSpreader.SelectionInfo selectionInfo = solve.selection;
        MoveResult moveResult;
        if (selectionInfo != null) {
            final ArrayList<GameAction> list2 = new ArrayList<>();
            // Diamond bookkeeping starts again for each move, so insertAt only puts back diamonds
            // collected during this move.
            this.specialBudget = 0;
            this.specialCreated = 0;
            final float n = this.simulateChain(selectionInfo, list2);
            // Checked right after the chain and before refilling: true only when no ball or
            // blocker cell is left.
            final boolean allBlastersClear = (this.board.countCells(Board.ballOrBlockerTypes) == 0);
            // Resets the clock so settling starts just after the chain's score-based duration plus
            // a 0.3 margin.
            this.progress.value = 0f;
            this.progress.add(n + 0.3f);
            // Diamonds resting on a blocked cell may roll sideways
            for (final Board.Cell cell : (ArrayList<Board.Cell>) this.board.getCellsOfType(Board.diamondTypes)) {
                final int points = cell.getColumn();
                final int a = cell.getRow();
                final int n3 = a + 1;
                // A diamond above a cell with state 2 rolls with 80% chance to a random side, and
                // tries the other side if the first is taken.
                if (this.board.getCellState(points, n3).state == 2 && this.random.nextFloat() < 0.8f) {
                    final int side = this.random.nextBoolean() ? -1 : 1;
                    int n2 = points + side;
                    final Set<TileType> nullTypes = Board.nullTypes;
                    // The side cell one row down must be empty and not blocked; if neither side
                    // qualifies the diamond stays put.
                    if (!(this.board.hasTypeAt(n2, n3, nullTypes) && !this.board.isBlockedAt(n2, n3))) {
                        n2 = points - side;
                        if (!(this.board.hasTypeAt(n2, n3, nullTypes) && !this.board.isBlockedAt(n2, n3))) {
                            continue;
                        }
                    }
                    this.moveCell(list2, points, a, n2, n3);
                    this.progress.increment();
                }
            }
            // Settling also colors the new balls at random, which makes the board valid before the
            // difficulty-based recoloring below.
            this.settleBoard(list2, true);
            int sum = 0;
            for (final GameAction gameAction : list2) {
                sum += gameAction.points;
            }
            // The score is the sum of the points on every action, including damage, destruction
            // and diamonds collected while settling.
            moveResult = new MoveResult(true, sum, list2, this.specialBudget, true);
            moveResult.allBlastersClear = allBlastersClear;
            // Only balls created during this move are recolored; balls that were already there
            // keep their colors.
            final ArrayList<Board.Cell> currentLevelBalls = this.getInsertedTiles(list2, Board.ballTypes, Collections.emptySet());
            final LevelState levelState = this.levelState;
            final Settings2<LevelState> settings = this.worldScoreConfig;
            Log2.checkFatal("levelState must not be null", levelState != null);
            Expectations.MoveEstimate estimate;
            if (settings.source != null) {
                final LevelData levelData = levelState.level;
                final int flags = levelData.bitField0_;
                // A move estimate is made only when both level flags 0x80 and 0x10000 are set;
                // otherwise the configured difficulty is used as it is.
                if ((flags & 0x80) == 128 && (flags & 0x10000) == 65536) {
                    estimate = new Expectations.MoveEstimate();
                    c7.g_2.b.m();
                    // Moves left, never negative: goalCount_ minus the current move, clamped to 0.
                    final int remaining = estimate.remaining = Math.max(0, levelData.goalCount_ - levelState.currentMove);
                    final LevelGoal goal = levelData.level_;
                    int expected;
                    // When the goal has bit 1 set, expected is the moves left plus a fixed number;
                    // otherwise it is read from the goal's step table.
                    if (((goal == null ? LevelGoal.DEFAULT_INSTANCE : goal).bitField0_ & 1) == 1) {
                        expected = remaining + (goal == null ? LevelGoal.DEFAULT_INSTANCE : goal).fixedMoves;
                    }
                    else {
                        final List steps = (goal == null ? LevelGoal.DEFAULT_INSTANCE : goal).steps;
                        final Objective objective = levelData.getGoalType();
                        ScoreRule rule;
                        // The scoring rule depends on the objective's ordinal; an ordinal other
                        // than 0 to 3 throws.
                        switch (objective.ordinal()) {
                            case 0: {
                                rule = new ProgressScore();
                                break;
                            }
                            case 1: {
                                rule = new StepsScore();
                                break;
                            }
                            case 2: {
                                rule = new BlockerScore();
                                break;
                            }
                            case 3: {
                                rule = new BlockerDistanceScore();
                                break;
                            }
                            default: {
                                throw new IllegalStateException("Unknown objective: " + objective);
                            }
                        }
                        final double estimated = rule.score(levelState, moveResult);
                        final u7.l_2.a_2 builder = LevelGoal.Step.newBuilder();
                        final int rounded = (int) Math.round(estimated);
                        builder.m();
                        final LevelGoal.Step key = (LevelGoal.Step) builder.b;
                        key.bitField0_ |= 1;
                        key.threshold = rounded;
                        // Looks up the rounded estimate as a threshold key, which requires steps
                        // to be sorted by PriorityComparator. A key that is missing yields its
                        // insertion point, e.g. -3 becomes index 2.
                        int index = Collections.binarySearch(steps, (LevelGoal.Step) builder.k(), new PriorityComparator());
                        if (index < 0) {
                            index = -index - 1;
                        }
                        // An index past the end throws unless the rule is blockerAware, in which
                        // case the last step is used.
                        if (index >= steps.size()) {
                            if (!rule.blockerAware) {
                                throw new IllegalStateException(String.format("Idx : %d, %s, %f\n", Integer.valueOf(index), rule.toString(), Double.valueOf(estimated)));
                            }
                            index = steps.size() - 1;
                        }
                        expected = ((LevelGoal.Step) steps.get(index)).expectedMoves;
                    }
                    estimate.expected = expected;
                }
                else {
                    estimate = null;
                }
            }
            else {
                estimate = null;
            }
            Settings2.Difficulty difficulty;
            if (estimate == null) {
                final k3.b_2 logger = c7.g_2.b;
                Objects.toString(settings.difficulty);
                logger.m();
                difficulty = settings.difficulty;
            }
            else {
                final int remaining = estimate.remaining;
                final float expected = estimate.expected;
                // Example: 15 moves left against 20 expected gives (15 - 20) / max(10, 20) =
                // -0.25, so a base of 0.5 becomes 0.25. With 5 left and 4 expected, 1 / 10 = +0.1
                // is added.
                final double n5 = remaining - expected;
                final double max = Math.max(10.0, expected);
                final double n7 = n5 / max;
                final double value = settings.difficulty.value;
                difficulty = new Settings2.Difficulty((float)(value + n7));
                final k3.b_2 logger = c7.g_2.b;
                String.format("Difficulty %f, base %f, reldiff %f, because moves remain %d, expect %f", Float.valueOf(difficulty.value), Float.valueOf(settings.difficulty.value), Double.valueOf(n7), Integer.valueOf(remaining), Float.valueOf(expected));
                logger.m();
            }
            final k3.b_2 logger = c7.g_2.b;
            Objects.toString(difficulty);
            logger.m();
            // Colors the new balls for the chosen difficulty; the planner's flag is false, so the
            // difficulty is not remapped.
            this.planMoves(currentLevelBalls, difficulty, false);
            // The board must still contain a match after planning; failing that, it is recolored
            // once, and if there is still none the move throws.
            if (this.countMatches() <= 0) {
                this.recolorPlanner.applyRecolor(currentLevelBalls, true);
                if (this.countMatches() <= 0) {
                    throw new IllegalStateException("No chains left:\n" + this.board);
                }
            }
            final LevelRandom levelRandom = this.levelRandom;
            final ArrayList<Board.Cell> cells = selectionInfo.cells;

            final ArrayList<LevelRandom.BarrierTarget> list3 = new ArrayList<>();
            // Positions are indices into the selection's cells; each one produces a blaster whose
            // origin is that cell's position.
            final List<Integer> positions = levelRandom.generatePositions(cells.size());

            for (int m = 0; m < positions.size(); ++m) {
                final Board.Cell cell2 = cells.get((int)positions.get(m));
                final CellGrid cellGrid = levelRandom.settings;
                final Point2 point2 = cellGrid.cellAt(cell2.getColumn(), cell2.getRow());
                LevelRandom.BarrierTarget e;
                // Predefined blasters from the level are used in order, one for each position,
                // until there are none left; after that, placement is random.
                if (levelRandom.predefined.size() > 0) {
                    final Grid.Cell element = (Grid.Cell) levelRandom.predefined.remove(0);
                    final int flags = element.bitField;
                    ClearSpec clearSpec;
                    // Flag bit 2 marks an entry that has a target cell; such entries must also
                    // have bit 4, otherwise the fatal check fires.
                    if ((flags & 2) == 2) {
                        clearSpec = element.color;
                        if (clearSpec == null) {
                            clearSpec = ClearSpec.DEFAULT_INSTANCE;
                        }
                    }
                    else {
                        clearSpec = null;
                    }
                    if (clearSpec == null) {
                        e = new LevelRandom.BarrierTarget(point2, null, null);
                    }
                    else {
                        Log2.checkFatal("predefined without clearmode", (flags & 4) == 4);

                        final Point2 point3 = cellGrid.cellAt(clearSpec.x, clearSpec.y);
                        Direction direction = null;
                        // kind 1 to 4 selects FIELD, HORIZONTAL, VERTICAL or BOTH; any other value
                        // falls back to FIELD.
                        switch (element.kind) {
                            case 1: {
                                direction = Direction.FIELD;
                                break;
                            }
                            case 2: {
                                direction = Direction.HORIZONTAL;
                                break;
                            }
                            case 3: {
                                direction = Direction.VERTICAL;
                                break;
                            }
                            case 4: {
                                direction = Direction.BOTH;
                                break;
                            }
                        }
                        if (direction == null) {
                            direction = Direction.FIELD;
                        }
                        e = new LevelRandom.BarrierTarget(point2, point3, direction);
                    }
                }
                else {
                    e = new LevelRandom.BarrierTarget(point2, null, null);
                }
                list3.add(e);
            }
            levelRandom.seed = levelRandom.random.nextLong();
            for (final LevelRandom.BarrierTarget barrierTarget : list3) {
                // Predefined targets put the blaster on the given cell with the given mode; the
                // others let placeBlaster pick a cell and direction based on difficulty.
                if (barrierTarget.to != null) {
                    this.addBlaster(list2, this.board.getCell(barrierTarget.to.x, barrierTarget.to.y), barrierTarget.clearMode, barrierTarget.from);
                }
                else {
                    this.placeBlaster(list2, difficulty, barrierTarget.from);
                }
            }
        }
        else if (solve.steps != null) {
            moveResult = new MoveResult(true, 0, solve.steps, 0, false);
        }
        else {
            moveResult = MoveResult.EMPTY;
        }
        // The active booster is attached to every result that reaches this point, but not to
        // FAILURE, which returns earlier.
        final Boosters.InfoBooster booster = this.activeInfoBooster;
        if (booster != null) {
            moveResult.activeBooster = booster;
        }
        this.board.resetBoard();
        return moveResult;
    }

    /**
     * Counts grid points that lie in large groups, not the groups themselves; 0 means the board
     * has no match.
     */
    public final int countMatches() {
        return this.cellLabel.findLargeGroups(false).size();
    }

    /**
     * Counts cells that are in a large group and still have a positive count in their cell state.
     */
    public final int countMatchedPositions() {
        final ArrayList<Point2> list = new ArrayList<>();
        for (int i = 0; i < this.board.width; ++i) {
            for (int j = 0; j < this.board.height; ++j) {
                if (this.board.getCellState(i, j).count > 0) {
                    list.add(this.cellGrid.cellAt(i, j));
                }
            }
        }
        // list is an ArrayList, so each contains call scans it in full; the count is the size of
        // the overlap of the two sets.
        final HashSet<Point2> largeGroups = this.cellLabel.findLargeGroups(false);
        int n = 0;
        for (final Point2 point : largeGroups) {
            if (list.contains(point)) {
                ++n;
            }
        }
        return n;
    }

    /**
     * Turns the group points into board cells, one per point, in the set's iteration order.
     */
    public final ArrayList<Board.Cell> collectMatchedTiles() {
        final HashSet<Point2> largeGroups = this.cellLabel.findLargeGroups(false);
        final ArrayList<Board.Cell> list = new ArrayList<>(largeGroups.size());
        for (final Point2 point2 : largeGroups) {
            list.add(this.board.getCell(point2.x, point2.y));
        }
        return list;
    }

    /**
     * Creates a new tile at (n, n2) with only its type set, so a new ball has no color until one
     * is assigned.
     */
    public final void insertTile(final ArrayList<GameAction> list, final int n, final int n2, final TileType tileType) {
        Log2.checkFormat(tileType == TileType.BALL || tileType == TileType.DIAMOND, "insert: must be ball or diamond but is %s", tileType);
        final u7.l_2.a_2 builder = CellProto.newBuilder();
        builder.m();
        final CellProto instance = (CellProto) builder.b;
        // Bit 1 marks type as present in the item that is built next.
        instance.bitField0_ = 1 | instance.bitField0_;
        instance.type = tileType.value;
        final CellProto build = (CellProto) builder.k();
        final Board board = this.board;
        final BlasterActor.BlasterListener factory = (BlasterActor.BlasterListener) board.listener;
        final BlasterActor cell = new BlasterActor(factory.context);
        // The board listener must be a BlasterListener, since its context is used to build the new
        // BlasterActor.
        board.cells[n2][n] = cell;
        cell.block = build;
        cell.column = n;
        cell.row = n2;
        // CREATE actions are what getInsertedTiles later scans to find the new tiles to color.
        list.add(new GameAction(cell, ActionType.CREATE, this.progress.value, n, n2));
    }

    public final void insertAt(final int n, final ArrayList<GameAction> list) {
        TileType type = TileType.BALL;
        // Replace collected diamonds while the level's diamond total allows it
        if (this.specialCreated < this.specialBudget && this.board.countDiamonds() + this.levelState.diamondsDroppedCount + this.specialBudget < this.levelState.level.colorCount_) {
            type = TileType.DIAMOND;
            ++this.specialCreated;
        }
        this.insertTile(list, n, 0, type);
    }

    /**
     * A cell is free only when it is empty and its cell state is not 2; an empty cell with state 2
     * accepts no falling tile.
     */
    public final boolean isFree(final int n, final int n2) {
        return this.board.hasTypeAt(n, n2, Board.nullTypes) && this.board.getCellState(n, n2).state != 2;
    }

    /**
     * Tries 30 random colorings, keeps those with matches and their scores, then uses difficulty
     * to pick one from the sorted candidates and writes it back.
     */
    public final void assignColors(final ArrayList<Board.Cell> color2, final Settings2.Difficulty difficulty, final ScoreFunction scoreFunction) {
        this.countMatches();
        final ArrayList<e0.b_2<List<Integer>, Float>> list = new ArrayList<>();
        // Each trial goes through assignRandomColors, which may itself recolor when a trial has no
        // match.
        for (int i = 0; i < 30; ++i) {
            this.assignRandomColors(color2);
            final int countMatches2 = this.countMatches();
            if (countMatches2 != 0) {
                list.add(new e0.b_2<>(BannerLoader.toColorIndices(color2), Float.valueOf(scoreFunction.scoreForCount(countMatches2))));
            }
        }
        // The candidates are ordered by their scores, so the index taken from difficulty moves
        // through them from one end of the score range to the other.
        Collections.sort(list, new ReverseFloatComparator());
        List<Integer> list2;

        // When no trial had a match, the last trial's colors stay in place.
        if (list.isEmpty()) {
            list2 = BannerLoader.toColorIndices(color2);
        }
        else {
            // Index = difficulty × count, clamped. Example: 20 candidates at difficulty 0.35 give
            // 7; difficulty 1.0 gives 20, clamped to 19.
            final int max = Math.max(0, Math.min(list.size() - 1, (int)(difficulty.value * (float) list.size())));
            final k3.b_2 logger = c7.g_2.b;
            String.format("Selected index %d out of %d with score %f (%f to %f)\n", max, list.size(), list.get(max).b, list.get(0).b, list.get(list.size() - 1).b);
            logger.m();
            list2 = list.get(max).a;
        }
        // A saved coloring has one color per cell, in the order of toColorIndices.
        Log2.checkFormat(color2.size() == list2.size(), "number of insertedTiles != colors.size: %s, %s", color2.size(), list2.size());
        for (int j = 0; j < color2.size(); ++j) {
            setColorIndex(color2.get(j), list2.get(j));
        }
    }

    public final void assignRandomColors(final ArrayList<Board.Cell> list) {
        for (final Board.Cell cell : list) {
            final ColorRoulette roulette = this.colorRoulette;
            final double nextDouble = ((Random) roulette.random).nextDouble();
            // The distribution must hold ascending bounds; a missing value turns into its
            // insertion point, which is the color index. Example: bounds {0.2, 0.4, …} and r = 0.3
            // give index 1.
            int binarySearch = Arrays.binarySearch((double[]) roulette.distribution, nextDouble);
            if (binarySearch < 0) {
                binarySearch = -binarySearch - 1;
            }
            // Only indices 0 to 4 are valid colors; anything else throws and includes the full
            // distribution in the message.
            if (binarySearch >= 5 || binarySearch < 0) {
                final double[] distribution = (double[]) roulette.distribution;
                final StringBuilder joined = new StringBuilder();
                for (int i = 0; i < distribution.length; ++i) {
                    joined.append(distribution[i]);
                    if (i < distribution.length - 1) {
                        joined.append(",");
                    }
                }
                throw new IllegalStateException("bad color: " + binarySearch + ", r: " + nextDouble + ", colorDistribution: " + joined.toString());
            }
            setColorIndex(cell, binarySearch);
        }
        // A coloring without any match is passed to the recolor planner once.
        if (this.countMatches() == 0) {
            this.recolorPlanner.applyRecolor(list, false);
        }
    }

    /**
     * Chooses the solver for the current state: the default path builder, a restricted solver
     * during a tutorial step, or the booster's helper, and then initializes it.
     */
    public final void updateSolver() {
        // A tutorial step and an active booster must never occur together, which keeps the choice
        // below unambiguous.
        Log2.checkFormat(!this.levelState.hasTutorialStep() || this.activeInfoBooster == null, "must not be in tutorial mode or have active booster %s, %s", this.levelState.hasTutorialStep(), this.activeInfoBooster);
        this.solverEngine = this.pathBuilder;
        if (this.levelState.hasTutorialStep()) {
            this.solverEngine = new RestrictedSolver(this.levelState.getExplanation().items);
        }
        final Boosters.InfoBooster booster = this.activeInfoBooster;
        if (booster != null) {
            this.solverEngine = booster.helper;
        }
        // Runs on every switch, so the chosen solver always works on the current board and grid.
        this.solverEngine.init(this.board, this.cellGrid);
        final k3.b_2 logger = c7.g_2.b;
        "new selection strategy: ".concat(this.solverEngine.getClass().getSimpleName());
        logger.m();
    }

    /**
     * Fires every blaster on the board, one after another, then resets the clock to the longest
     * chain and settles if moves remain.
     */
    public final void fireQueued(final ArrayList<GameAction> list) {
        // With no blaster present, neither the clock nor the board changes.
        if (this.board.getNonFieldBalls().isEmpty()) {
            return;
        }
        this.progress.add(0.5f);
        float max = 0.0f;
        // The loop stops once no non-field ball remains, so each chain has to clear or change the
        // blaster it starts from.
        while (this.board.getNonFieldBalls().size() > 0) {
            final Board.Cell cell = (Board.Cell) this.board.getNonFieldBalls().get(0);
            final List<Point2> singletonList = Collections.singletonList(this.cellGrid.cellAt(cell.getColumn(), cell.getRow()));
            // Each blaster fires as a one-point selection at the current time; only the longest
            // chain duration is kept.
            max = Math.max(max, this.simulateChain(this.cascadeGenerator.computeSelection(singletonList, this.progress.value), list));
            this.progress.add(0.2f);
        }
        // Setting the clock to the longest chain makes settling start after all fired chains.
        this.progress.value = 0.0f;
        this.progress.add(max);
        // With no moves left, the board is not refilled.
        if (this.levelState.getRemainingMoves() > 0) {
            this.settleBoard(list, true);
        }
    }

    /**
     * Removes from the list in place, through the iterator, every tile whose layer is not FIELD.
     */
    public static void keepFieldTilesOnly(final ArrayList<Board.Cell> list) {
        final Iterator<Board.Cell> iterator = list.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getLayer() != Direction.FIELD) {
                iterator.remove();
            }
        }
    }

    /**
     * Rebuilds the cell's item with the new color, because the item is not changed in place; the
     * cell must be a ball.
     */
    public static void setColorIndex(final Board.Cell cell, final int n) {
        Log2.checkFormat(cell.getType() == TileType.BALL, "not a ball: %s", cell.getType());
        final CellProto.Builder builder = cell.getItem().w();
        builder.setColor(n);
        cell.setItem(builder.k());
    }

    /**
     * Returns the cells targeted by CREATE actions, in action order, whose type is in typesFilter
     * and whose point is not in points.
     */
    public final ArrayList<Board.Cell> getInsertedTiles(final ArrayList<GameAction> list, final EnumSet typesFilter, final Set points) {
        final ArrayList<Board.Cell> list2 = new ArrayList<>();
        for (final GameAction gameAction : list) {
            // Types are read from the board as it is now, so a tile created and later changed is
            // filtered by its current type.
            if (gameAction.type == ActionType.CREATE) {
                final Board.Cell target = gameAction.target;
                Log2.checkFormat(target.getType() == TileType.BALL || target.getType() == TileType.DIAMOND, "getInsertedTiles: must be ball or diamond but is %s", target.getType());
                if (!typesFilter.contains(target.getType())) {
                    continue;
                }
                // Points in the exclusion set are skipped even if they were created in this move.
                if (points.contains(this.cellGrid.cellAt(target.getColumn(), target.getRow()))) {
                    continue;
                }
                list2.add(target);
            }
        }
        return list2;
    }

    /**
     * Colors the given new balls for a difficulty, ranking candidate colorings with CellCounter
     * when the level target's ordinal is 1 and with CellOffset otherwise.
     */
    public final void planMoves(final ArrayList<Board.Cell> list, Settings2.Difficulty difficulty, final boolean b) {
        // With b set, the difficulty is first remapped through Interpolator before colors are
        // chosen.
        if (b) {
            difficulty = new Settings2.Difficulty((float)Interpolator.interpolate(difficulty.value, 0.0, 0.3, 1.0, 0.7));
        }
        final k3.b_2 logger;
        if (this.levelTarget.ordinal() != 1) {
            this.assignColors(list, difficulty, new CellOffset(this, list));
            logger = c7.g_2.b;
            this.countMatches();
        }
        else {
            this.assignColors(list, difficulty, new CellCounter(this, list));
            logger = c7.g_2.b;
            this.countMatchedPositions();
        }
        logger.m();
    }
}
