/*
 * Loads ParticleEffectGroup resources in two calls that share loadedEffects. a parses the file
 * into an EffectResource, records it under its file name, and turns its asset entries into g3.a_2
 * dependencies, rewriting paths that do not resolve. c, called later with the same name, takes
 * that record out, null-checks each effect's emitter, influencers and renderer, and returns the
 * group. Both calls hold loadedEffects' lock while touching it.
 */
package particles.loading;

import android.content.res.AssetManager;

import c7.g_2;

import i4.a_2;
import i4.n_2;
import i4.u;

import java.io.File;

import k3.h_2;

public final class ParticleEffectLoader extends h3.b_2 {

	public final i4.a_2<u.b_2<String, EffectResource<ParticleEffectGroup>>> loadedEffects = new i4.a_2<>();

	@Override
	public final i4.a_2 a(String fileName, m3.a_2 file, b8.a_2 parameter) {
		ParticleEffectLoader.LoadParameters params = (ParticleEffectLoader.LoadParameters) parameter;
		EffectResource resource = (EffectResource) (new n_2()).b(file, EffectResource.class);
		i4.a_2 deps;
		synchronized (this.loadedEffects) {
			u.b_2 entry = new u.b_2();
			entry.a = fileName;
			entry.b = resource;
			this.loadedEffects.a(entry);
			// Only the add is locked; the asset list is walked after the lock is released.
			deps = resource.assets;
		}

		a_2 result = new a_2();
		i4.a_2.b_2 iterator = deps.iterator();

		while (iterator.hasNext()) {
			EffectResource.AssetEntry asset = (EffectResource.AssetEntry) iterator.next();
			String filename = asset.filename;
			a.getClass();
			h_2 files = g_2.f;
			if (!new k3.g_2(files.c, filename, 2).b()) {
				// Fall back to the file name next to the effect file
				m3.a_2 parent = file.g();
				h_2 currentFiles = g_2.f;
				String slot = asset.filename;
				AssetManager assets = currentFiles.c;
				// Backslashes become slashes so File.getName splits on them: "fx\spark.png" yields
				// "spark.png". That name is resolved against parent and written back into the
				// entry.
				slot = slot.replace('\\', '/');
				asset.filename = parent.a(new File(slot).getName()).h();
			}

			Class type = asset.type;
			g3.a_2 dependency;
			// Only nested ParticleEffectGroup dependencies receive params; every other type gets
			// null parameters.
			if (type == ParticleEffectGroup.class) {
				dependency = new g3.a_2(asset.filename, type, params);
			} else {
				dependency = new g3.a_2(asset.filename, type, (b8.a_2) null);
			}

			result.a(dependency);
		}

		return result;
	}

	@Override
	public final void b(String fileName, m3.a_2 file, b8.a_2 parameter) {
		// Does nothing beyond the cast, which throws ClassCastException for a non-null parameter
		// of another b8.a_2 type.
		ParticleEffectLoader.LoadParameters params = (ParticleEffectLoader.LoadParameters) parameter;
	}

	@Override
	public final Object c(g3.c_2 manager, String name, m3.a_2 file, b8.a_2 parameter) {
		ParticleEffectLoader.LoadParameters params = (ParticleEffectLoader.LoadParameters) parameter;
		EffectResource resource;
		synchronized (this.loadedEffects) {
			int index = 0;

			while (true) {
				if (index >= this.loadedEffects.b) {
					resource = null;
					break;
				}
				u.b_2 entry = this.loadedEffects.get(index);
				// The first matching entry is used and removed, so each a() call serves one c()
				// call. With no match, resource stays null and the dereference below throws
				// NullPointerException.
				if (((String) entry.a).equals(name)) {
					resource = (EffectResource) entry.b;
					this.loadedEffects.j(index);
					break;
				}
				++index;
			}
		}

		a_2.b_2<ParticleEffectData> effects = ((ParticleEffectGroup) resource.resource).effects.iterator();
		while (effects.hasNext()) {
			ParticleEffectData effect = effects.next();
			effect.emitter.getClass();
			a_2.b_2<w3.a_2> influencers = effect.influencers.iterator();
			while (influencers.hasNext()) {
				influencers.next().getClass();
			}
			effect.renderer.getClass();
		}

		// LoadParameters carries no batches, so a group loaded with parameters, as nested groups
		// are, is returned as it is.
		return (ParticleEffectGroup) resource.resource;
	}

	public static final class LoadParameters extends b8.a_2 {
	}

	public ParticleEffectLoader(i3.a_2 resolver) {
		super(resolver);
	}

}
