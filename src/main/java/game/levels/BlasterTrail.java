/*
 * Sprite from the "blaster" drawable that owns a "trail.p" particle effect spawned at the origin.
 * On every M call it moves each emitter to the sprite's center. When there is no parent, each
 * emitter gets K set to true and X copied from W; a non-null parent calls o() on the effect
 * instead. moveTrailTo starts an OrbitMotion around a point and keeps a handle to it so stop can
 * cancel it.
 */
package game.levels;

import app.effects.ParticleStage;

import app.game.screen.SlimeLayer;

import app.screens.AbstractGame;

public final class BlasterTrail extends g4.f_2 implements SlimeLayer.SlimeAnimation {
	public f4.k_2 tweenAction;

	public final o3.g_2.a_2 trailEffect;

	public BlasterTrail(AbstractGame abstractGame, ParticleStage particleStage) {
		super(abstractGame.getDrawable("blaster"));

		trailEffect = particleStage.spawnEffect(0.0f, 0.0f, "trail.p");
		i4.a_2 emitters = trailEffect.a;
		for (int m = 0, s = emitters.b; m < s; m++) {
			o3.h_2 emitter = (o3.h_2) emitters.get(m);
			emitter.K = true;
			emitter.X = emitter.W;
		}
	}

	@Override
	public final void M() {
		// keep the trail at the actor's center
		float centerX = i_2 + k / 2.0f;
		float centerY = l / 2.0f + j;

		i4.a_2 emitters = trailEffect.a;
		for (int m = 0, s = emitters.b; m < s; m++) {
			o3.h_2 emitter = (o3.h_2) emitters.get(m);
			emitter.h(centerX, centerY);
		}
	}

	@Override
	public final void V(e4.e_2 parent) {
		// Stores the parent first, so b is already updated when the effect branch runs.
		b = parent;
		o3.f_2 effect = trailEffect;
		if (parent == null) {
			i4.a_2 emitters = effect.a;
			for (int m = 0, s = emitters.b; m < s; m++) {
				o3.h_2 emitter = (o3.h_2) emitters.get(m);
				emitter.K = true;
				emitter.X = emitter.W;
			}
		} else {
			effect.o();
		}
	}

	public final void moveTrailTo(float x, float y) {
		// Keeps the action so stop can reach it; calling this again replaces the handle without
		// cancelling the earlier action.
		tweenAction = o3.i.m(new OrbitMotion(x, y));
		y(tweenAction);
	}

	@Override
	public final void stop() {
		if (tweenAction != null) {
			// c(null) runs only when e_4.l reports true. The field is cleared in every case, so a
			// second stop call does nothing.
			if (e_4.l(tweenAction, true)) {
				tweenAction.c(null);
			}
			tweenAction = null;
		}
	}

	@Override
	public final e4.b_2 provide() {
		return this;
	}
}
