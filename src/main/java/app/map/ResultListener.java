/*
 * Save-status listener that calls MapScreen.refreshLevels on every status change, whatever status
 * is passed.
 */
package app.map;

import app.save.GameProgressManager;

public final class ResultListener implements GameProgressManager.StatusListener {
  public final MapScreen screen;

  @Override
  public final void onStatusChanged(GameProgressManager.SaveStatus status) {
    this.screen.refreshLevels();
  }

  public ResultListener(MapScreen screen) {
    this.screen = screen;
  }
}
