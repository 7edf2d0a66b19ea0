/*
 * An overlay that plays the extra-moves intro. When it gains a parent, `V` starts the content
 * below the bottom edge at y = −160. After a 1 s delay the content flies to the parent's centre,
 * spawns stars through `StarsEffectAction`, waits 1.2 s, flies to (0, height) and then runs
 * `onFinished`. The backdrop particle stage is where the stars are drawn.
 */
package app.game.screen;

import ads.ExitTask;
import app.effects.ParticleStage;
import app.level.Boosters;
import com.zalnonex.match.MatchGame;

public final class IntroGroup extends g4.z_2 {
    public final ParticleStage backdrop;
    public final Runnable onFinished;
    public final g4.z_2 content;

    @Override
    public final void V(final e4.e_2 parent) {
        this.b = parent;
        if (parent != null) {
            final e4.b_2 content = this.content;
            content.U();
            final e4.b_2 b = this.b;
            final float height = b.l;
            // The −80 and +80 cancel, so `centerX` is half the parent width; for example, 720
            // gives 360.
            final float centerX = b.k / 2.0f - 80.0f + 80.0f;
            final StarsEffectAction stars = new StarsEffectAction(this);
            content.W(centerX, -160.0f);
            // Fly in to the middle, show the stars, then fly out
            final f4.h_2 sequence = o3.i.H(o3.i.h(1.0f), o3.i.r(centerX, height / 2.0f, 0.6f, b4.e_2.g), stars, o3.i.h(1.2f), o3.i.r(0.0f, height, 0.6f, null));
            // `onFinished` runs only after the fly-out finishes, followed by `o3.i.y()`.
            sequence.e(o3.i.B(this.onFinished));
            sequence.e(o3.i.y());
            content.y(sequence);
        }
    }

    public IntroGroup(final MatchGame game, final ExitTask onFinished) {
        this.backdrop = new ParticleStage(game.scene.getUiContext().assetLoader);
        this.onFinished = onFinished;
        this.content = new g4.z_2();
        final g4.c_2 cell = this.content.y0(game.scene.buildCorners(Boosters.extraMovesBooster));
        // The 160 size matches the −160 starting y used in `V`.
        final float size = 160.0f;
        cell.p(size);
        cell.f(size);
        this.h0(this.backdrop);
        this.h0(this.content);
    }
}
