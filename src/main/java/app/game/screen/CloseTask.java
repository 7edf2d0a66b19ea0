/*
 * Runnable that casts its target back to SolveRequest and has its manager show the main screen.
 */
package app.game.screen;

import app.level.SolveRequest;

public final class CloseTask implements Runnable {

  public final LevelResultScreen.ResultListener target;

  public CloseTask(LevelResultScreen target, SolveRequest task) {
    this.target = task;
  }

  @Override
  public void run() {
    ((SolveRequest) this.target).manager.showMainScreen();
  }
}
