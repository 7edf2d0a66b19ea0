/*
 * Ends the current turn on the game screen, then runs the given continuation. While moves remain
 * it goes through the level's shuffle step first.
 */
package app.level;

import app.map.GameScreen;

public final class ContinueRunnable implements Runnable {
   public final LevelController2 level;
   public final Runnable next;

   public ContinueRunnable(LevelController2 level, Runnable next) {
      this.level = level;
      this.next = next;
   }

   public final void run() {
      LevelController2 controller = this.level;
      ((GameScreen)controller.view).onTurnFinished((BannerLoader.MoveResult)null, false);
      boolean hasMovesLeft;
      // With moves left, the shuffle runs and is handed the continuation; with none left, the
      // continuation runs directly.
      if (controller.state.getRemainingMoves() > 0) {
         hasMovesLeft = true;
      } else {
         hasMovesLeft = false;
      }

      Runnable continuation = this.next;
      if (hasMovesLeft) {
         LevelController2.runShuffle(controller, continuation);
      } else {
         continuation.run();
      }

   }
}
