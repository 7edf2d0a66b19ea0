package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.game.screen.BlasterActor;
import app.map.GameScreen;
import app.telemetry.BoosterType;
import app.telemetry.Direction;
import app.telemetry.Feature;
import app.telemetry.LevelScore;
import app.telemetry.Objective;
import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.RunningGame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Playing levels in the running app: chains, objectives, dialogs, boosters, lives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w384dp-h640dp-xhdpi", application = MonsterMatchApplication.class)
public class LevelPlayJobTest {
    private RunningGame app;

    @After
    public void tearDown() {
        GameTestSupport.clearStatics();
    }

    /** Starts the app and plays level id as the level intro's Play does. */
    private LevelController2 play(int id) {
        app = RunningGame.start();
        LevelController controller = app.game().actionManager;
        for (int solved = 1; solved < id; solved++) {
            app.game().services.recordLevelResult(app.game().levelSelector.getLevel(solved),
                    LevelScore.newBuilder().setStars(1).setScore(1).k(), 0, false, app.game().actionManager.levelDoneReporter);
        }
        controller.playLevel(app.game().levelSelector.getLevel(id), Collections.<Boosters.BoosterInfo>emptyList());
        app.frames(2000);
        return controller.flow;
    }

    /** Stage x, y of the centres of the given cells (x0, y0, x1, y1 ...; row 0 at the top). */
    private float[] cells(int... xy) {
        GameScreen screen = (GameScreen) app.game().actionManager.flow.view;
        app.game.screen.BoardView board = screen.boardBackground;
        float[] out = new float[xy.length];
        for (int i = 0; i < xy.length; i += 2) {
            b4.l_2 p = screen.boardView.localToStageCoordinates(new b4.l_2((xy[i] + 0.5f) * board.k / board.geometry.columns,
                    board.l - (xy[i + 1] + 0.5f) * board.l / board.geometry.rows));
            out[i] = p.a;
            out[i + 1] = p.b;
        }
        return out;
    }

    /** A path of n balls of one colour, neighbours (diagonals included) one after another, or null. */
    private static int[] chain(Board board, int n) {
        for (int y = 0; y < board.height; y++) {
            for (int x = 0; x < board.width; x++) {
                List<Integer> path = new ArrayList<>();
                if (extend(board, x, y, n, path)) {
                    int[] out = new int[path.size()];
                    for (int i = 0; i < out.length; i++) {
                        out[i] = path.get(i);
                    }
                    return out;
                }
            }
        }
        return null;
    }

    private static boolean extend(Board board, int x, int y, int n, List<Integer> path) {
        Integer colour = board.ballColorAt(x, y);
        if (colour == null || (!path.isEmpty() && !colour.equals(board.ballColorAt(path.get(0), path.get(1))))) {
            return false;
        }
        for (int i = 0; i < path.size(); i += 2) {
            if (path.get(i) == x && path.get(i + 1) == y) {
                return false;
            }
        }
        path.add(x);
        path.add(y);
        if (path.size() == 2 * n) {
            return true;
        }
        for (int dy = -1; dy <= 1; dy++) {
            for (int dx = -1; dx <= 1; dx++) {
                if ((dx != 0 || dy != 0) && extend(board, x + dx, y + dy, n, path)) {
                    return true;
                }
            }
        }
        path.remove(path.size() - 1);
        path.remove(path.size() - 1);
        return false;
    }

    /** A 3-chain clears, refills and costs one move; a 2-chain, and a chain undone to 2, cost none. */
    @Test
    public void chainMove() {
        LevelController2 level = play(2);
        Board board = level.tileGrid.board;
        int moves = level.state.getRemainingMoves();
        int balls = board.getBalls().size();
        int[] three = chain(board, 3);
        assertNotNull(board.toString(), three);
        // There and back: the step onto the third cell is undone, leaving a 2-chain.
        app.drag(cells(three[0], three[1], three[2], three[3], three[4], three[5], three[2], three[3]));
        assertEquals(moves, level.state.getRemainingMoves());
        app.drag(cells(three));
        app.frames(2000);
        assertEquals(moves - 1, level.state.getRemainingMoves());
        assertTrue(level.state.points > 0);
        assertEquals(balls, board.getBalls().size());
        assertTrue(app.labels().contains(String.valueOf(moves - 1)));
    }

    private void tap(e4.b_2 actor) {
        b4.l_2 centre = actor.localToStageCoordinates(new b4.l_2(actor.k / 2, actor.l / 2));
        app.tap(centre.a, centre.b);
    }

    /** The cells of the level's first tutorial step, in order. */
    private static int[] step(LevelController2 level) {
        List<app.telemetry.ClearSpec> entries = level.state.getCurrentTutorialStep().entries;
        int[] out = new int[2 * entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            out[2 * i] = entries.get(i).x;
            out[2 * i + 1] = entries.get(i).y;
        }
        return out;
    }

    /** The last slime cleared, the last diamond dropped out, the last bricks broken each win: the dialog shows stars and score; Next opens the next level. */
    @Test
    public void objectiveWin() {
        LevelController2 level = play(7);
        int[] chain = step(level);
        Board board = level.tileGrid.board;
        for (int i = 0; i < board.width * board.height; i++) {
            int x = i % board.width;
            int y = i / board.width;
            boolean onChain = false;
            for (int j = 0; j < chain.length; j += 2) {
                onChain |= chain[j] == x && chain[j + 1] == y;
            }
            if (!onChain) {
                board.cellStates[i].count = 0;
            }
        }
        won(level, chain);
        assertEquals(0, board.countMarkedCells());
        tap(((app.game.screen.LevelResultScreen) app.top()).nextButton);
        app.frames(6000);
        assertTrue(app.labels().toString(), app.labels().contains("Level 8"));

        // Diamonds (level 4, one short of its target): its tutorial move drops the diamond to (2, 3); the cells under it drop it out.
        level = play(4);
        app.drag(cells(step(level)));
        app.frames(3000);
        level.state.diamondsDroppedCount = level.state.level.colorCount_ - 1;
        won(level, 2, 4, 2, 5, 2, 6);

        // Bricks (level 9): its tutorial move breaks the first three of the row; a chain under the other four breaks them.
        level = play(9);
        app.drag(cells(step(level)));
        app.frames(3000);
        won(level, 3, 4, 4, 4, 5, 4, 6, 4);
        // Home closes the result and shows the map.
        tap(((app.game.screen.LevelResultScreen) app.top()).homeButton);
        app.frames(2000);
        assertTrue(String.valueOf(app.screens().currentScreen), app.screens().currentScreen instanceof app.map.MapScreen);
    }

    /** Plays the chain (its cells made one colour): the win dialog shows the level's stars and score. */
    private void won(LevelController2 level, int... chain) {
        Board board = level.tileGrid.board;
        for (int i = 0; i < chain.length; i += 2) {
            board.setBallColor(new Point2(chain[i], chain[i + 1]), board.ballColorAt(chain[0], chain[1]));
        }
        app.drag(cells(chain));
        // The dialog's wait depends on what the last move sets off; its stars take 3 s more.
        for (int s = 0; s < 20 && !(app.top() instanceof app.game.screen.LevelResultScreen); s++) {
            app.frames(1000);
        }
        app.frames(3000);
        assertTrue(app.top() + " " + level.state, app.top() instanceof app.game.screen.LevelResultScreen);
        assertTrue(app.labels().toString(), app.labels().contains("You won!"));
        assertTrue(app.labels().contains(String.valueOf(level.state.points + level.state.pointsCorrection)));
        assertTrue(LevelController2.starsFor(level.state) > 0);
        assertEquals(LevelController2.starsFor(level.state), stars((e4.b_2) app.top()));
    }

    /** The filled stars shown under actor. */
    private static int stars(e4.b_2 actor) {
        int shown = 0;
        if (actor instanceof app.game.screen.StarRating) {
            for (e4.b_2 star : ((app.game.screen.StarRating) actor).filledStars) {
                shown += star.b != null ? 1 : 0;
            }
        }
        for (int i = 0; actor instanceof e4.e_2 && i < ((e4.e_2) actor).s.b; i++) {
            shown += stars(((e4.e_2) actor).s.get(i));
        }
        return shown;
    }

    /** A 6-chain makes a blaster; a chain through it clears its line; a blocker next to a chain loses a hit. */
    @Test
    public void blastersAndBlockers() {
        LevelController2 level = play(3);
        app.drag(cells(step(level)));
        app.frames(3000);
        Board board = level.tileGrid.board;
        Board.Cell blaster = null;
        for (Board.Cell cell : board) {
            if (cell != null && cell.getLayer() != null && cell.getLayer() != Direction.FIELD) {
                blaster = cell;
            }
        }
        assertNotNull(board.toString(), blaster);
        int before = level.state.points;
        int[] through = null;
        for (int dy = -1; dy <= 1 && through == null; dy++) {
            for (int dx = -1; dx <= 1 && through == null; dx++) {
                int x = blaster.getColumn() + dx;
                int y = blaster.getRow() + dy;
                Integer colour = board.ballColorAt(x, y);
                if ((dx != 0 || dy != 0) && colour != null) {
                    for (int ex = -1; ex <= 1 && through == null; ex++) {
                        for (int ey = -1; ey <= 1 && through == null; ey++) {
                            if ((ex != 0 || ey != 0) && (x + ex != blaster.getColumn() || y + ey != blaster.getRow())
                                    && colour.equals(board.ballColorAt(x + ex, y + ey))) {
                                board.setBallColor(new Point2(blaster.getColumn(), blaster.getRow()), colour);
                                through = new int[] {blaster.getColumn(), blaster.getRow(), x, y, x + ex, y + ey};
                            }
                        }
                    }
                }
            }
        }
        assertNotNull(through);
        app.drag(cells(through));
        for (int i = 0; i < 20 && level.state.points - before < 1000; i++) {
            app.frames(1000);
        }
        assertTrue(board + " " + java.util.Arrays.toString(through), level.state.points - before >= 1000);

        level = play(11);
        board = level.tileGrid.board;
        int hits = board.totalBrickHits() + blockerHits(board);
        app.drag(cells(step(level)));
        for (int i = 0; i < 20 && board.totalBrickHits() + blockerHits(board) == hits; i++) {
            app.frames(1000);
        }
        assertEquals(hits - 1, board.totalBrickHits() + blockerHits(board));
    }

    private static int blockerHits(Board board) {
        int hits = 0;
        for (int y = 0; y < board.height; y++) {
            for (int x = 0; x < board.width; x++) {
                hits += board.blockerCountAt(x, y);
            }
        }
        return hits;
    }

    /** Out of moves: +3 moves takes 35 coins; Give up fails the level and costs a life. */
    @Test
    public void outOfMoves() {
        LevelController2 level = play(2);
        app.game().services.addCoins(100);
        int coins = app.game().services.getAvailableCoins();
        level.state.currentMove = level.state.level.goalCount_ - 1;
        app.drag(cells(chain(level.tileGrid.board, 3)));
        app.frames(3000);
        assertTrue(app.labels().toString(), app.labels().contains("Out of moves"));
        List<String> labels = app.labels();
        assertEquals(String.valueOf(level.state.points + level.state.pointsCorrection), labels.get(labels.indexOf("Score") + 1));
        app.tap("+3 moves");
        app.frames(4000);
        assertEquals(coins - 35, app.game().services.getAvailableCoins());
        assertEquals(3, level.state.getRemainingMoves());
        assertEquals("3", ((GameScreen) level.view).header.movesLabel.header.x.toString());
        level.state.points = 0;
        level.state.currentMove = level.state.level.goalCount_ + level.state.addedMoves - 1;
        app.drag(cells(chain(level.tileGrid.board, 3)));
        app.frames(3000);
        int lives = app.game().services.getLives();
        app.tap("Give up");
        app.frames(2000);
        assertEquals(lives - 1, app.game().services.getLives());
    }

    /** Back pauses; Play resumes; Home leaves for the map. */
    @Test
    public void pause() {
        play(1);
        app.back();
        assertTrue(app.top() instanceof app.game.screen.PausedScreen);
        app.tap("Play");
        assertTrue(app.top() instanceof GameScreen);
        app.back();
        app.tap(243, 462);
        app.frames(2000);
        assertTrue(String.valueOf(app.top()), app.top() instanceof app.map.MapScreen);
    }

    /** The booster intro grants and switches on its booster; used on a cell it costs one and no move; a pre-level extra-moves booster adds 3 moves. */
    @Test
    public void boosters() {
        LevelController2 level = play(8);
        Boosters.BoosterInfo booster = Boosters.extendedBoosters[1];
        assertEquals(0, app.game().services.getPlayCount(booster));
        assertTrue(app.labels().contains(app.game().getString(booster.titleRes)));
        app.tap("OK");
        assertEquals(booster.packSize, app.game().services.getPlayCount(booster));
        assertNotNull(((GameScreen) level.view).boardOverlay);
        int moves = level.state.getRemainingMoves();
        int balls = level.tileGrid.board.getBalls().size();
        app.tap(cells(3, 3)[0], cells(3, 3)[1]);
        app.frames(3000);
        assertEquals(booster.packSize - 1, app.game().services.getPlayCount(booster));
        assertEquals(moves, level.state.getRemainingMoves());
        assertTrue(level.state.points > 0);
        assertEquals(balls, level.tileGrid.board.getBalls().size());

        // The other in-level boosters, each from its slot, on level 19 where all are unlocked.
        play(19);
        app.tap("OK");
        app.tap(cells(3, 3)[0], cells(3, 3)[1]);
        app.frames(3000);
        level = app.game().actionManager.flow;
        for (app.game.screen.BoosterPanel slot : ((GameScreen) level.view).footer.levelSlots) {
            app.game().services.addToCount(slot.boosterType, 1);
            int count = app.game().services.getPlayCount(slot.boosterType);
            tap(slot.button);
            assertNotNull(slot.boosterType.type.name(), ((GameScreen) level.view).boardOverlay);
            Board.Cell ball = (Board.Cell) level.tileGrid.board.getBalls().get(10);
            app.tap(cells(ball.getColumn(), ball.getRow())[0], cells(ball.getColumn(), ball.getRow())[1]);
            app.frames(3000);
            assertEquals(slot.boosterType.type.name(), count - 1, app.game().services.getPlayCount(slot.boosterType));
        }

        // Pre-level boosters: extra moves, a blaster, one colour less.
        for (Boosters.BoosterInfo pre : Boosters.boosterArray) {
            app.game().services.addToCount(pre, 1);
        }
        app.game().actionManager.playLevel(app.game().levelSelector.getLevel(2),
                new ArrayList<Boosters.BoosterInfo>(java.util.Arrays.asList(Boosters.boosterArray)));
        app.frames(3000);
        level = app.game().actionManager.flow;
        assertEquals(level.state.level.goalCount_ + 3, level.state.getRemainingMoves());
        for (Boosters.BoosterInfo pre : Boosters.boosterArray) {
            assertEquals(pre.type.name(), 0, app.game().services.getPlayCount(pre));
        }
        int blasters = 0;
        java.util.Set<Integer> colours = new HashSet<>();
        for (Board.Cell cell : level.tileGrid.board) {
            blasters += cell != null && cell.getLayer() != null && cell.getLayer() != Direction.FIELD ? 1 : 0;
            Integer colour = cell == null ? null : level.tileGrid.board.ballColorAt(cell.getColumn(), cell.getRow());
            if (colour != null) {
                colours.add(colour);
            }
        }
        assertEquals(1, blasters);
        assertEquals(level.tileGrid.colorRoulette.distribution.length - 1, colours.size());
    }

    /** Moves left when the objective is met turn into bonus points. */
    @Test
    public void bonusTime() {
        LevelController2 level = play(3);
        float[] chain = cells(step(level));
        level.state.points = level.state.level.rowCount_;
        level.state.currentMove = level.state.level.goalCount_ - 6;
        app.drag(chain);
        int points = level.state.points;
        app.frames(15000);
        assertTrue(level.state.points + level.state.pointsCorrection > points);
        assertTrue(app.top() instanceof app.game.screen.LevelResultScreen);
    }

    /** The tutorial shows its text and takes only its scripted cells. */
    @Test
    public void tutorial() {
        LevelController2 level = play(1);
        assertTrue(app.labels().contains(app.game().getString(com.zalnonex.match.R.string.tutorial_chains_1)));
        int moves = level.state.getRemainingMoves();
        app.drag(cells(0, 0, 1, 0, 2, 0));
        assertEquals(moves, level.state.getRemainingMoves());
        app.drag(cells(step(level)));
        app.frames(2000);
        assertEquals(moves - 1, level.state.getRemainingMoves());

        // Level 11: its owned booster's slot is off during the tutorial step and on after it.
        level = play(11);
        app.game.screen.BoosterPanel slot = ((GameScreen) level.view).footer.levelSlots.get(1);
        app.game().services.addToCount(slot.boosterType, 2);
        assertTrue(slot.button.r0);
        app.drag(cells(step(level)));
        app.frames(3000);
        tap(slot.button);
        assertNotNull(((GameScreen) level.view).boardOverlay);
    }

    /** No lives: the refill dialog counts down; Refill for 35 coins fills them and opens the level. */
    @Test
    public void refillLives() {
        app = RunningGame.start();
        com.zalnonex.match.MatchGame game = app.game();
        synchronized (game.services) {
            for (int i = 0; i < 5; i++) {
                game.services.removeLife();
            }
        }
        game.services.addCoins(100);
        int coins = game.services.getAvailableCoins();
        game.actionManager.startLevel(game.levelSelector.getLevel(1), null);
        app.frames(1500);
        assertTrue(app.top() instanceof app.game.screen.RefillDialog);
        assertTrue(app.labels().toString(), app.labels().toString().contains("29:5"));
        app.tap(game.getString(com.zalnonex.match.R.string.refill));
        app.frames(2000);
        assertEquals(5, game.services.getLives());
        assertEquals(coins - 35, game.services.getAvailableCoins());
        assertTrue(app.labels().toString(), app.labels().contains("Level 1"));
    }
    /** The shipped levels introduce each feature, objective and booster once, the features and new objectives with a tutorial step. */
    @Test
    public void shippedLevels() {
        app = RunningGame.start();
        ads.LevelProgress levels = app.game().levelSelector;
        assertEquals(EnumSet.allOf(Feature.class), EnumSet.copyOf(levels.featureLevels.keySet()));
        assertEquals(EnumSet.allOf(BoosterType.class), EnumSet.copyOf(levels.boosterLevels.keySet()));
        EnumSet<Objective> objectives = EnumSet.noneOf(Objective.class);
        for (int id = 1; id <= 20; id++) {
            LevelState state = new LevelState(levels.getLevel(id),
                    GridBuilder.buildCellArrays(levels.getLevel(id), BlasterActor.NO_LISTENER), new HashSet<Feature>(), null);
            if (objectives.add(state.level.getGoalType()) || levels.featureLevels.containsValue(id)) {
                assertTrue("level " + id, state.hasTutorialStep());
            }
        }
        assertEquals(EnumSet.allOf(Objective.class), objectives);
    }
}
