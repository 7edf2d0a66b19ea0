/*
 * A board actor that owns the particle stage, slime layer and blocker effects, and that takes its
 * sound events from the view's sound config. Touch input on `target` is enabled only while
 * `readyToProceed` is true and the `pending` counter is zero. `setReady` changes the flag, and
 * `decrementTask` lowers the counter; both then recompute `enabled`. Static helpers build shake,
 * tint and pulse actions, and small action classes toggle `BlasterActor.selected` or return
 * counter labels to the shared pool.
 */
package app.game.screen;

import app.effects.ActorEffects;
import app.effects.ParticleStage;
import app.level.Board;
import app.screens.AbstractGame;
import app.screens.CounterLabel;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class GameScreen extends BoardActor {
    public final SlimeLayer grid;
    public final BlockerEffects.BlockerSweepEffect ballLayer;
    public final BlockerEffects.HardBlockerEffect blockLayer;
    public final AbstractGame.SoundEvent ballStyle, brickStyle, blockerStyle, dropStyle;
    /**
     * Static, so it is shared by every `GameScreen`; `RefreshAction` reads it and needs it set
     * before it runs.
     */
    public static CountSourceProvider labelPool;
    /**
     * Must be back at zero before input is re-enabled; each run of `decrementTask` lowers it by
     * one.
     */
    public final AtomicInteger pending;
    public final Runnable decrementTask;
    public final Random random;
    public final ParticleStage effects;
    public StateTarget target;
    public boolean readyToProceed;

    public GameScreen(final GameView throttle, final Board board) {
        super(throttle, board);
        this.pending = new AtomicInteger();
        this.random = new Random();
        this.decrementTask = new Runnable() {
            @Override
            public final void run() {
                // For example, going from 2 to 1 keeps input off, while going from 1 to 0 with
                // `readyToProceed` set turns it on. The target must be a `BoardTouchListener`.
                final int decrementAndGet = pending.decrementAndGet();
                final StateTarget target = GameScreen.this.target;
                final boolean ready = readyToProceed && decrementAndGet == 0;
                ((BoardTouchListener) target).enabled = ready;
            }
        };
        this.effects = new ParticleStage(this.assets.assetLoader);
        this.grid = new SlimeLayer(throttle, this.layout, this.pathFinder);
        this.ballLayer = new BlockerEffects.BlockerSweepEffect(throttle, this);
        this.blockLayer = new BlockerEffects.HardBlockerEffect(throttle, this);
        final GameConfig.SoundsConfig state = throttle.iconSet.sounds;
        this.ballStyle = state.ballSplash;
        this.brickStyle = state.blaster;
        this.blockerStyle = state.winner;
        this.dropStyle = state.starImpact;
        this.h0(this.effects);
        this.j0(this.effects, this.grid);
    }

    public final void setReady(final boolean readyToProceed) {
        this.readyToProceed = readyToProceed;
        final StateTarget target = this.target;
        // Input stays off while `pending` is above zero, even when `readyToProceed` is true.
        final boolean ready = readyToProceed && this.pending.intValue() == 0;
        ((BoardTouchListener) target).enabled = ready;
    }

    public static void addShake(final f4.q action) {
        // The four steps last 0.02 + 0.05 + 0.03 + 0.02 = 0.12 s, the same span passed to
        // `wobbleSequence`. Their amounts, −10 + 20 − 15 + 5, sum to zero.
        action.e(o3.i.s(ActorEffects.wobbleSequence(10.0f, 0.12f), o3.i.G(o3.i.A(-10.0f, 0.02f, null), o3.i.A(20.0f, 0.05f, null), o3.i.A(-15.0f, 0.03f, null), o3.i.A(5.0f, 0.02f, null))));
    }

    @Override
    public final void e0() {
        super.e0();
    }

    @Override
    public final void x(final float delta) {
        super.x(delta);
    }

    public static void tintAll(final GameScreen screen, final o3.g_2.a_2 effect, final int color) {
        // Unpacks a 0xRRGGBB int into 0–1 floats, and the top byte is ignored. For example,
        // 0xFF8000 gives {1.0, 0.502, 0.0}. Every emitter is then given this same array instance.
        final float[] rgb = {(color >> 16 & 0xFF) / 255.0f, (color >> 8 & 0xFF) / 255.0f, (color & 0xFF) / 255.0f};
        final i4.a_2.b_2<o3.h_2> iterator = effect.a.iterator();
        while (iterator.hasNext()) {
            iterator.next().n.c = rgb;
        }
    }

    public static f4.h_2 createPulse(final boolean scale) {
        // `SelectAction` and `DeselectAction` set and clear `selected`, so a `BlasterActor` draws
        // in SELECTED state between the two delays.
        final f4.q highlight = o3.i.G(o3.i.h(0.1f), o3.i.d(SelectAction.class), o3.i.h(0.8f), o3.i.d(DeselectAction.class));
        f4.h_2 effect;
        if (scale) {
            // Scales up to 1.1 over 0.5 s and then back to 1.0 over 1.0 s.
            effect = o3.i.E(o3.i.D(1.1f, 1.1f, 0.5f, b4.e_2.a), o3.i.D(1.0f, 1.0f, 1.0f, new b4.e_2.h_2(3.0f, 1.2f, 8)));
        }
        else {
            // A hop of +20 and then −20 on y, 0.3 s each, so the actor ends at its starting
            // height.
            final f4.q hop = o3.i.E(o3.i.q(0.0f, 20.0f, 0.3f, ActorEffects.strongEase), o3.i.q(0.0f, -20.0f, 0.3f, ActorEffects.mildEase));
            effect = (f4.q) o3.i.d(f4.q.class);
            effect.e(hop);
        }
        return o3.i.s(highlight, effect);
    }

    /**
     * An empty marker type; `setReady` and `decrementTask` cast it to `BoardTouchListener`.
     */
    public interface StateTarget {
    }

    public static final class PositionedIcon extends f4.g_2 {
        public int column;
        public int row;
        public BoardLayout layout;

        @Override
        public final void f(final float delta) {
            final BoardLayout layout = this.layout;
            // Each frame, places `k`, `l` at the centre of the cell, using the same formula as
            // `BlasterActor.setLocked`. For example, column 2 with cellWidth 60 gives x = 150.
            final float columnCenter = this.column + 0.5f;
            final float originX = layout.originX;
            final float cellWidth = layout.cellWidth;
            final float rowOffset = this.row - 0.5f;
            final float originY = layout.originY;
            final float top = layout.height + originY;
            final float cellHeight = layout.cellHeight;
            this.k = columnCenter * cellWidth + originX - originX;
            this.l = top - rowOffset * cellHeight - cellHeight - originY;
            super.f(delta);
        }
    }

    public static final class DeselectAction extends e4.a_2 {
        @Override
        public final boolean a(final float delta) {
            ((BlasterActor) this.a).selected = false;
            return true;
        }
    }

    public static final class SelectAction extends e4.a_2 {
        @Override
        public final boolean a(final float delta) {
            ((BlasterActor) this.a).selected = true;
            return true;
        }
    }

    public static final class RefreshAction extends f4.n_2 {
        @Override
        public final void e() {
            // Returns this action's `CounterLabel` to the shared static pool.
            GameScreen.labelPool.a((CounterLabel) a);
        }
    }
}
