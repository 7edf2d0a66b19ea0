/*
 * Reads one effect from json. The name is read but not kept, emitter and renderer replace their
 * current values, and entries under "influencers" are appended to the influencer list. The objects
 * built by the constructor are discarded.
 */
package particles.loading;

import com.badlogic.gdx.math.Matrix4;

import b4.m_2;

import i4.a_2;
import i4.n_2;
import i4.p_2;

public final class ParticleEffectData implements n_2.c_2 {

	public v3.a_2 emitter;
	public final a_2<w3.a_2> influencers = new a_2<>(true, 3, w3.a_2.class);
	public x3.a_2<?, ?> renderer;

	public ParticleEffectData() {
		new Matrix4();
		new m_2(1.0F, 1.0F, 1.0F);
	}

	@Override
	public final void d(n_2 json, p_2 value) {
		String name = json.g(String.class, null, value.k("name"));
		this.emitter = json.g(v3.a_2.class, null, value.k("emitter"));
		a_2 list = this.influencers;
		a_2 loaded = json.g(a_2.class, w3.a_2.class, value.k("influencers"));
		// Appending means a second read keeps earlier influencers.
		list.c(loaded.a, 0, loaded.b);
		this.renderer = json.g(x3.a_2.class, null, value.k("renderer"));
	}

}
