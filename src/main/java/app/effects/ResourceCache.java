/*
 * Holds a name-keyed HashMap that ParticleStage fills, and the g3.c_2 assets it loads from.
 */
package app.effects;

import java.util.HashMap;

public final class ResourceCache {
  public final HashMap cache = new HashMap();
  public final g3.c_2 assets;

  public ResourceCache(g3.c_2 assets) {
    this.assets = assets;
  }
}
