/*
 * Runnable that starts a level picked from MapScreen.levelEntries by a 1-based index, so index 1
 * reads entry 0, through the MapCallback owner with null as the second argument.
 */
package app.map;

import app.level.LevelController.MapCallback;

import app.telemetry.LevelData;

public final class SelectLevelTask implements Runnable {
  public final MapScreen screen;
  public final int index;

  @Override
  public final void run() {
    MapScreen ms = this.screen;
    LevelData ld = (LevelData) ms.levelEntries.get(this.index - 1);
    ((MapCallback) ms.callback).this$0.startLevel(ld, null);
  }

  public SelectLevelTask(MapScreen screen, int index) {
    this.screen = screen;
    this.index = index;
  }
}
