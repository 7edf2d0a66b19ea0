/*
 * Runnable that applies the active style to a level button and sets it pulsing, then passes y a
 * sequence built from o3.i.h(1.0) and a SelectLevelTask for the same level index.
 */
package app.map;

import app.game.screen.PulsingButton;

public final class ShowLevelTask implements Runnable {
  public final MapScreen screen;
  public final PulsingButton button;
  public final int levelIndex;

  @Override
  public final void run() {
    MapScreen ms = this.screen;
    ms.getClass();
    PulsingButton btn = this.button;
    btn.applyStyle(true);
    btn.setPulsating(true);
    btn.y(o3.i.E(o3.i.h(1.0F), o3.i.B(new SelectLevelTask(ms, this.levelIndex))));
  }

  public ShowLevelTask(MapScreen screen, PulsingButton button, int levelIndex) {
    this.screen = screen;
    this.button = button;
    this.levelIndex = levelIndex;
  }
}
