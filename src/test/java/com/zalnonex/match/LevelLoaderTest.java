/*
 * Tests that LevelLoader parses a level text asset into LevelData, that the packed levels.dat
 * holds the same level, and that a file whose id differs from the requested one fails to load.
 * setUp fills the static c7.g_2 fields from an activity built from Host and a k3.h_2 over the
 * app's assets, and tearDown nulls them so no test starts with another's values.
 */
package com.zalnonex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import app.telemetry.CellProto;
import app.telemetry.LevelData;
import app.telemetry.Objective;
import app.telemetry.TileType;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Levels come from the shipped assets through LevelLoader. */
@RunWith(RobolectricTestRunner.class)
public class LevelLoaderTest {
    /** The engine's application, which loadLevel logs its failures through. */
    public static final class Host extends k3.b_2 {
    }

    private Application context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        c7.g_2.b = Robolectric.buildActivity(Host.class).get();
        c7.g_2.f = new k3.h_2(context.getAssets(), context);
    }

    @After
    public void tearDown() {
        c7.g_2.b = null;
        c7.g_2.f = null;
    }

    private LevelData asset(int id) throws Exception {
        // levelFileName gives the asset name for an id, and the stream is closed once parseLevel
        // returns.
        try (InputStream in = context.getAssets().open(LevelLoader.levelFileName(id))) {
            return LevelLoader.parseLevel(in);
        }
    }

    @Test
    public void levelFileFromAssetsParsesIntoItsLevelData() throws Exception {
        LevelData level = asset(13);
        assertEquals(13, level.levelLimit_);
        assertEquals(Objective.CLEAR_SLIME, level.getGoalType());
        assertEquals(25, level.goalCount_);
        int width = level.columnCount_;
        int height = level.score_;
        // Width comes from columnCount_ and height from score_; their product must be 56, a 7 by 8
        // board, with one grid and one upper cell per square.
        assertEquals(7 * 8, width * height);
        assertEquals(width * height, level.grids_.size());
        assertEquals(width * height, level.upper_.size());
        assertEquals(TileType.BALL, level.grids_.get(0).getType());
        // double slime, the feature this level introduces
        assertEquals(2, level.upper_.get(1 * width + 3).spacing);
        assertEquals(5, level.getRules().number);
        assertEquals(1800, level.getConfig().star1);

        // Read as row 2, column 1 of a 7-column board.
        CellProto blocker = asset(11).grids_.get(2 * 7 + 1);
        assertEquals(TileType.BLOCKER, blocker.getType());
        assertEquals(2, blocker.hitCount);

        // levels.dat, packed from the same files, holds the same level
        HashMap<Integer, LevelData> packed = new LevelLoader.ContextLevelLoader(context).loadLevelMap();
        // The packed map holds 235 levels, and level 13 there must equal the one parsed from its
        // own file.
        assertEquals(235, packed.size());
        assertEquals(level, packed.get(13));
    }

    @Test
    public void fileWhoseIdDoesNotMatchFails() throws Exception {
        LevelLoader loader = new LevelLoader.ContextLevelLoader(context);
        // Before the copy there is no file for level 5, so loadLevel returns null.
        assertNull(loader.loadLevel(5));
        try (InputStream in = context.getAssets().open("level3.txt");
                FileOutputStream out = context.openFileOutput("level5.txt", 0)) {
            // Level 3's text is saved as level5.txt in the app's files, where the next
            // loadLevel(5) reads it.
            out.write(helpers.Utils.readFully(in));
        }
        try {
            loader.loadLevel(5);
            fail("level 3's file loaded as level 5");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IllegalStateException);
            // The failure surfaces as a RuntimeException whose cause is an IllegalStateException
            // naming the file's id, then the requested one.
            assertEquals("bad level-id: 3 vs 5", e.getCause().getMessage());
        }
    }
}
