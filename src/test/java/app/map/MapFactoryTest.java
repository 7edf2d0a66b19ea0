/*
 * Builds a map decoration with MapFactory.createSprite from a string spec, after storing a value
 * under "pine" in the game's registry, and adds it to a bare stage. The test then steps that stage
 * by hand at 60 frames a second and follows the SpriteActor's x value out to its peak and back to
 * rest.
 */
package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.core.SpriteActor;
import app.screens.ScreensJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Map decorations made by MapFactory animate on a stage. */
@RunWith(RobolectricTestRunner.class)
public class MapFactoryTest {

    @Test
    public void treesSwayByTheirMoveAmountsAndComeBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ScreensJobTest.TestGame game = new ScreensJobTest.TestGame(activity);
        game.registry.d(o3.b0_2.class, new o3.b0_2(), "pine");
        e4.h_2 stage = new e4.h_2(new l4.a_2());

        e4.b_2 sprite = MapFactory.createSprite(game, new String[] {"pine", "0", "50", "80"},
                new b4.l_2(10, 20), "pine");
        stage.d.h0(sprite);
        assertTrue(sprite instanceof SpriteActor);
        assertEquals(50f, sprite.k, 0f);
        assertEquals(80f, sprite.l, 0f);

        // up to 1 s of start delay, then 2 s out to 0.08 and 2 s back
        SpriteActor tree = (SpriteActor) sprite;
        float largest = 0;
        // 300 frames of 1/60 s make 5 s. That covers the longest start delay of 1 s plus the 2 s
        // outward swing, so the peak falls inside this loop.
        for (int frame = 0; frame < 60 * 5; frame++) {
            stage.act(1 / 60f);
            largest = Math.max(largest, tree.x);
        }
        assertEquals(0.08f, largest, 0.002f);
        // This loop stops as soon as x is within 0.002 of zero, so a sway that already ended in
        // the first loop costs no frames. At most 5 more seconds are run.
        for (int frame = 0; frame < 60 * 5 && Math.abs(tree.x) > 0.002f; frame++) {
            stage.act(1 / 60f);
        }
        assertEquals(0f, tree.x, 0.002f);
    }
}
