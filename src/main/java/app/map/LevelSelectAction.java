/*
 * Click handler for a map level button: it starts the bound LevelData through the owner of the
 * screen's MapCallback, passing null as the second argument.
 */
package app.map;

import app.level.LevelController.MapCallback;

import app.telemetry.LevelData;

public final class LevelSelectAction extends h4.d_2 {
  public final MapScreen screen;
  public final LevelData level;

  @Override
  public final void b(h4.d_2.a_2 evt, e4.b_2 btn) {
    MapScreen ms = this.screen;
    ((MapCallback) ms.callback).this$0.startLevel(this.level, null);
  }

  public LevelSelectAction(MapScreen screen, LevelData level) {
    this.screen = screen;
    this.level = level;
  }
}
