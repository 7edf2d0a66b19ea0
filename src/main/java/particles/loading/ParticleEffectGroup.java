/*
 * Holds ParticleEffectData entries. a() walks them and throws NullPointerException when an emitter
 * or an influencer is null; it changes nothing.
 */
package particles.loading;

import i4.a_2;
import i4.f_2;

public final class ParticleEffectGroup implements f_2 {

	public final a_2<ParticleEffectData> effects = new a_2<>(true, 3, ParticleEffectData.class);

	@Override
	public final void a() {
		a_2<ParticleEffectData> list = this.effects;
		int size = list.b;
		for (int index = 0; index < size; index++) {
			ParticleEffectData data = list.get(index);
			v3.a_2 ie = data.emitter;
			ie.getClass();
			a_2.b_2 iterator = data.influencers.iterator();
			while (iterator.hasNext()) {
				w3.a_2 inf = (w3.a_2) iterator.next();
				inf.getClass();
			}
		}
	}

}
