package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game's parabola effect carries its actor across a real stage as frames act, arcing off the
 * straight line on the way and landing on the end values.
 */
@RunWith(RobolectricTestRunner.class)
public class ActorEffectsJobTest {

    @Test
    public void parabolaCarriesTheActorToItsTargetOverTheFrames() {
        e4.h_2 stage = new e4.h_2(new l4.a_2());
        e4.b_2 actor = new e4.b_2();
        stage.d.h0(actor);
        // arc 8 over 0.5 s: accel -0.5 * 8 * 0.25 = -1, so mid-flight is 0.25 above the line
        actor.y(ActorEffects.parabolaAction(10, 20, 110, 60, 8, 0.5f));

        for (int frame = 0; frame < 15; frame++) {
            stage.act(1 / 60f);
        }
        assertEquals(60f, actor.i_2, 0.01f);
        assertEquals(40.25f, actor.j, 0.01f);

        for (int frame = 0; frame < 16; frame++) {
            stage.act(1 / 60f);
        }
        assertEquals(110f, actor.i_2, 0.0001f);
        assertEquals(60f, actor.j, 0.0001f);
        // the finished action is dropped from the actor
        assertTrue(actor.e_4.b == 0);
    }
}
