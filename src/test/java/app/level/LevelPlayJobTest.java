package app.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.map.GameScreen;
import com.zalnonex.match.GameTestSupport;
import com.zalnonex.match.MonsterMatchApplication;
import com.zalnonex.match.RunningGame;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Playing levels in the running app: chains, objectives, dialogs, boosters, lives (issue 12). */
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

    /** Job 1: a 3-chain clears, refills and costs one move; a 2-chain, and a chain undone to 2, cost none. */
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

    @Test
    public void zzPrintCells() {
        play(1);
        for (int id = 1; id <= 20; id++) {
            app.game().actionManager.playLevel(app.game().levelSelector.getLevel(id), Collections.<Boosters.BoosterInfo>emptyList());
            app.frames(1500);
            Board b = app.game().actionManager.flow.tileGrid.board;
            float[] c = cells(0, 0, b.width - 1, b.height - 1);
            System.out.println("CELLS " + id + " " + b.width + "x" + b.height + " " + java.util.Arrays.toString(c));
            System.out.println(b);
        }
    }
}
