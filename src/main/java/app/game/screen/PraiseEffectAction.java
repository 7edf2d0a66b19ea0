package app.game.screen;

import app.effects.ParticleStage;

/**
 * Starts the praise banner's particle burst in its background, at the centre of the banner's
 * parent, when the banner's scale-in reaches it.
 */
public final class PraiseEffectAction extends f4.n_2 {
    public final PraiseIntro intro;

    public PraiseEffectAction(PraiseIntro praiseIntro) {
        this.intro = praiseIntro;
    }

    @Override
    public final void e() {
        final ParticleStage backdrop = this.intro.background;
        final e4.b_2 parent = this.intro.b;
        backdrop.spawnEffect(parent.k / 2.0f, parent.l / 2.0f, "stars.p");
    }
}
