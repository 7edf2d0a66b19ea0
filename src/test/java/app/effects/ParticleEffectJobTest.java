package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A particle effect from the assets is spawned by the game's ParticleEmitter action on a stage that
 * the backend drives frame by frame, and goes back to its pool when it has burnt out.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticleEffectJobTest {

    /** Sets the backend up the way MatchActivity does, with a listener that builds one stage. */
    public static final class HostActivity extends k3.b_2 {
        public e4.h_2 stage;
        public ParticleStage particles;
        public g4.f_2 star;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            backend.BackendConfig config = new backend.BackendConfig();
            graphics = new backend.GameGraphics(this, config, new glview.ResolutionStrategy());
            input = new k3.r_2(this, this, graphics.view, config);
            files = new k3.h_2(getAssets(), this);
            c7.g_2.b = this;
            c7.g_2.c = graphics;
            c7.g_2.e = input;
            c7.g_2.f = files;
            listener = new q8.c_2() {
                @Override
                public void p() {
                    g3.c_2 assets = new g3.c_2(new i3.a_2());
                    assets.z("packed/pack.atlas", o3.m_2.class, null);
                    h3.h_2.a_2 params = new h3.h_2.a_2();
                    params.k = "packed/pack.atlas";
                    assets.z("particle.p", o3.f_2.class, params);
                    assets.E();
                    stage = new e4.h_2(new l4.a_2());
                    particles = new ParticleStage(new ResourceCache(assets));
                    stage.d.h0(particles);
                    o3.m_2 atlas = (o3.m_2) assets.p(o3.m_2.class, "packed/pack.atlas");
                    star = new g4.f_2(atlas.findRegion("star"));
                    star.W(100, 200);
                    stage.d.h0(star);
                    star.y(new ParticleEmitter(null, star, particles));
                }

                @Override
                public void A() {
                    stage.d.x(Math.min(c7.g_2.c.h, 0.033333335F));
                }
            };
            setContentView(graphics.view);
        }
    }

    @Test
    public void effectIsSpawnedAtTheActorAndFreedWhenItCompletes() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        ParticleStage particles = activity.particles;
        assertEquals(1, particles.effects.b);
        o3.g_2.a_2 effect = particles.effects.get(0);
        o3.h_2 emitter = effect.a.get(0);
        // the spawn point is the centre of the 32 x 32 star at (100, 200)
        assertEquals(116f, emitter.x, 0.001f);
        assertEquals(216f, emitter.y, 0.001f);

        // 200 ms of emission, particles live 400 ms
        for (int i = 0; i < 60 && particles.effects.b > 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertEquals(0, particles.effects.b);
        o3.g_2 pool = (o3.g_2) particles.resources.cache.get("particle.p");
        assertTrue(pool.freeObjects.contains(effect));
        // the freed effect is handed out again
        assertSame(effect, particles.spawnEffect(0, 0, "particle.p"));
    }
}
