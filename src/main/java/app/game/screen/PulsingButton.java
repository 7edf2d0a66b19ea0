package app.game.screen;

import app.core2.Log2;
import app.screens.AbstractGame;
import app.telemetry.Objective;
import com.zalnonex.match.MatchGame;

/**
 * A base for pulsing buttons whose subclasses supply the active and idle styles and prepare for
 * the pulse. `applyStyle` switches between the two styles and sets `r0` to the opposite of
 * `active`. `setPulsating` starts or stops a squash-and-stretch scale action, keeps it in
 * `pulsate`, and reports whether anything changed.
 */
public abstract class PulsingButton extends e4.e_2 {
    public final g4.b_2 content;
    public final AbstractGame resources;
    public final GameView assets;
    public f4.k_2 pulsate;
    public final g4.b_2.a_2 activeStyle;
    public final g4.b_2.a_2 idleStyle;
    public final int cellX, cellY;
    public boolean pulsating, active = true;
    public final MatchGame game;

    public abstract g4.a0_2.a_2 createActiveStyle (Objective objective);

    public abstract g4.a0_2.a_2 createIdleStyle ();

    public abstract void prepareAnimation ();

    /**
     * The style factories run inside this constructor, before any subclass field initializers have
     * run, so they cannot rely on subclass fields.
     */
    public PulsingButton (final MatchGame game, final int cellX, final int cellY, final Objective objective) {
        this.game = game;
        this.assets = game.scene;
        resources = assets.getUiContext();
        this.cellX = cellX;
        this.cellY = cellY;
        activeStyle = createActiveStyle(objective);
        idleStyle = createIdleStyle();
        // The idle style's `e` is given the same value as its `a`.
        idleStyle.e = idleStyle.a;
        content = new g4.b_2();
        h0(content);
    }

    public final void applyStyle (final boolean active) {
        final g4.b_2 content = this.content;
        content.r0 = !active;
        content.R0(active ? this.activeStyle : this.idleStyle);
    }

    public boolean setPulsating (final boolean pulsating) {
        // Returns false, and does nothing, when the state is already the requested one.
        if (this.pulsating == pulsating) {
            return false;
        }
        this.pulsating = pulsating;
        final i4.a_2<e4.a_2> actions = this.e_4;
        f4.k_2 action = null;
        boolean nonNull;
        if (!pulsating) {
            // When turning off, it warns if no pulsate action exists, and otherwise removes it
            // from the actor's actions.
            nonNull = (this.pulsate != null);
            Log2.checkWarn("pulsate must not be null", nonNull);
            if (nonNull) {
                final f4.d_2 pulsate = this.pulsate;
                if (pulsate != null && actions.l(pulsate, true)) {
                    pulsate.c(null);
                }
            }
        } else {
            // When turning on, it warns if a pulsate action is left over and removes it first, so
            // only one pulse runs at a time.
            nonNull = (this.pulsate == null);
            Log2.checkWarn("pulsate must be null", nonNull);
            if (!nonNull) {
                final f4.d_2 pulsate2 = this.pulsate;
                if (pulsate2 != null && actions.l(pulsate2, true)) {
                    pulsate2.c(null);
                }
            }
            this.prepareAnimation();
            // One cycle is two 0.375 s scale steps, 1.025 × 0.975 and then 0.975 × 1.025, for 0.75
            // s in total.
            action = o3.i.m(o3.i.E(o3.i.D(1.025f, 0.975f, 0.375f, b4.e_2.a), o3.i.D(0.975f, 1.025f, 0.375f, b4.e_2.a)));
            this.w = true;
            this.y(action);
            // The origin is set to the centre of the size at the time of this call, so the scale
            // happens around the middle.
            final float centerX = this.k / 2.0f;
            final float centerY = this.l / 2.0f;
            this.m = centerX;
            this.n = centerY;
        }
        // `pulsate` ends up null after turning off, which is what the next turn-on expects.
        this.pulsate = action;
        return true;
    }
}
