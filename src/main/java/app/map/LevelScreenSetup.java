/*
 * Actor whose e override stores the given transform both in its own x and in MapScreen's
 * mapGroup.x, so the two share one transform.
 */
package app.map;

public final class LevelScreenSetup extends e4.e_2 {
  public final MapScreen screen;

  @Override // e4.e_2
  public final void e(b4.k_2 transform) {
    this.x = transform;
    this.screen.mapGroup.x = transform;
  }

  public LevelScreenSetup(MapScreen scene) {
    this.screen = scene;
  }
}
