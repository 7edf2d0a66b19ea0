package app.game.screen;

import app.effects.ParticleStage;

/**
 * A one-shot action in `IntroGroup`'s sequence that spawns "stars.p" on the intro's backdrop at
 * the centre of the intro's parent; the intro must already have a parent.
 */
public final class StarsEffectAction extends f4.n_2 {
    public final IntroGroup intro;

    public StarsEffectAction(IntroGroup introGroup) {
        this.intro = introGroup;
    }

    @Override
    public final void e() {
        final IntroGroup intro = this.intro;
        final ParticleStage backdrop = intro.backdrop;
        final e4.b_2 parent = intro.b;
        backdrop.spawnEffect(parent.k / 2.0f, parent.l / 2.0f, "stars.p");
    }
}
