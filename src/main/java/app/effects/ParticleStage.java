/*
 * Keeps a list of running particle effects, creating each named effect's pool on first use through
 * ResourceCache and obtaining instances from it. Each update steps every emitter of every effect
 * in whole milliseconds, emits and expires particles, then drops finished effects and frees them.
 * Each draw renders active particles with the blend pair each emitter selects. While any effect
 * remains after an update, c7.g_2.c.d() is called.
 */
package app.effects;

import java.util.HashMap;

public final class ParticleStage extends e4.b_2 {
  public final i4.a_2<o3.g_2.a_2> effects = new i4.a_2<o3.g_2.a_2>();
  public final ResourceCache resources;

  public ParticleStage(ResourceCache resources) {
    this.resources = resources;
  }

  // obtains the named effect from its pool, places its emitters at the given coordinates and starts it
  public final o3.g_2.a_2 spawnEffect(float worldX, float worldY, String effName) {
    // A cache miss loads the definition from resources.assets and stores a new pool under the
    // name, so later spawns with that name reuse it.
    HashMap cache = resources.cache;
    o3.g_2 eff = (o3.g_2)cache.get(effName);
    if(eff == null) {
      o3.f_2 def = (o3.f_2) resources.assets.q(effName);
      eff = new o3.g_2(def);
      cache.put(effName, eff);
    }
    o3.g_2.a_2 result = (o3.g_2.a_2) eff.d();
    // Every emitter of the new instance is moved to the spawn point before o() starts it.
    for(int k = 0, count = result.a.b; k < count; k++)
      ((o3.h_2) result.a.get(k)).h(worldX, worldY);
    result.o();
    effects.a(result);
    return result;
  }

  @Override
  public final void D(o3.l_2 batch, float parentAlpha) {
    for(o3.g_2.a_2 eff : effects) {
      for(int k = 0, count = eff.a.b; k < count; k++) {
        o3.h_2 e = (o3.h_2) eff.a.get(k);
        // The blend pair is (1, 771) when e0 is set, (770, 1) when d0 is set, otherwise (770,
        // 771); it is put back to (770, 771) afterwards only when f0 is set and one of the other
        // two was used.
        if(e.e0)
          batch.u(1, 771);
        else if(e.d0)
          batch.u(770, 1);
        else
          batch.u(770, 771);
        o3.h_2.c_2[] particles = e.z;
        boolean[] active = e.H;
        int i = 0, n = active.length;
        while(i < n) {
          if(active[i]) {
            particles[i].f(batch);
          }
          i++;
        }
        if(e.f0 && (e.d0 || e.e0))
          batch.u(770, 771);  // restore to default
      }
    }
  }

  @Override
  public final void x(float delta) {
    super.x(delta);
    for ( i4.a_2.b_2<o3.g_2.a_2> it = effects.iterator(); it.hasNext(); ) {
      o3.g_2.a_2 eff = it.next();
      for (int k = 0, count = eff.a.b; k < count; k++) {
        o3.h_2 e = (o3.h_2) eff.a.get(k);
        // Fractional milliseconds pile up in w and only whole ones are used; e.g. delta 0.0167 s
        // adds 16.7, uses 16 and keeps 0.7. Under 1 ms the emitter is skipped, including its
        // particle step.
        e.w += delta * 1000;
        if (e.w < 1)
          continue;
        int deltaMillis = (int)e.w;
        e.w -= deltaMillis;
        // Until Z reaches Y nothing is emitted; elapsed time only counts toward Y.
        if(e.Z < e.Y) {
          e.Z += deltaMillis;
        } else {
          if (e.I) {
            e.I = false;
            int activeCount = e.G;
            if (activeCount != e.B) {
              boolean[] active = e.H;
              int i = 0, n = active.length;
              while (i < n) {
                if (!active[i]) {
                  e.a(i);
                  active[i] = true;
                  e.G = ++activeCount;
                  break;
                }
                i++;
              }
            }
          }
          boolean done = true;
          // While X is below W the emitter runs; once X reaches W, g() is called when b0 is set
          // and K is clear, otherwise nothing new is emitted, though live particles still step
          // below.
          if (e.X < e.W) {
            e.X += deltaMillis;
            done = false;
          } else if (e.b0 && !e.K) {
            e.g();
            done = false;
          }
          if (!done) {
            e.N += deltaMillis;
            float spawnX = e.L;
            float spawnY = e.M;
            float percent = e.X / e.W;
            float spawnEmission = spawnX + spawnY * e.e_4.e(percent);
            if (spawnEmission > 0) {
              // The rate is L + M times e_4 at the current progress, and 1000 / rate gives
              // milliseconds per particle; e.g. rate 50 gives 20 ms, so N = 45 emits 2, capped by
              // the free slots B - G, and leaves 5.
              float emissionDelta = 1000 / spawnEmission;
              if (e.N >= emissionDelta) {
                int emitCount = (int)(e.N / emissionDelta);
                emitCount = Math.min(emitCount, e.B - e.G);
                e.N -= emitCount * emissionDelta;
                e.N %= emissionDelta;
                e.b(emitCount);
              }
            }
            // G is then topped up to at least A.
            int activeCount = e.G;
            if (activeCount < e.A) {
              e.b(e.A - activeCount);
            }
          }
        }
        boolean[] active = e.H;
        int i = 0, n = active.length;
        int activeCount = e.G;
        o3.h_2.c_2[] particles = e.z;
        while (i < n) {
          if (active[i]) {
            // Each active particle is stepped by j; a false result frees its slot and lowers the
            // count written back to G.
            if (!e.j(particles[i], delta, deltaMillis)) {
              active[i] = false;
              --activeCount;
            }
          }
          i++;
        }
        e.G = activeCount;
      }

      // An effect is over only when every emitter has passed Y, has reached W, is not held by the
      // b0 and K condition, and has no active particles; the first emitter that fails a check ends
      // the scan.
      boolean over = true;
      for (int k = 0, count = eff.a.b; k < count; k++) {
        o3.h_2 e = (o3.h_2) eff.a.get(k);
        if(e.b0 && !e.K)
          over = false;
        else if(e.Z < e.Y)
          over = false;
        else if(!(e.X >= e.W))
          over = false;
        else if(e.G != 0)
          over = false;
        if(!over)
          break;
      }
      if(over) {
        // Removing through the iterator lets the list shrink during the loop; the instance is then
        // freed.
        it.remove();
        eff.free();
      }
    }
    if(effects.b > 0) {
      c7.g_2.c.d();
    }
  }
}
