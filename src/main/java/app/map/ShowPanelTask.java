/*
 * Runnable that asks the game's action manager to show the panel at the stored index.
 */
package app.map;

public final class ShowPanelTask implements Runnable {
  public final MapScreen screen;
  public final int index;

  @Override
  public final void run() {
    this.screen.game.actionManager.showPanel(this.index);
  }

  public ShowPanelTask(MapScreen screen, int index) {
    this.screen = screen;
    this.index = index;
  }
}
