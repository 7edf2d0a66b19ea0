/*
 * Plays a prepared list of board actions on the game screen. Once playback ends, it reports the
 * turn finished with no move result and runs the level's shuffle step, which is handed the
 * completion callback.
 */
package app.level;

import app.map.GameScreen;
import java.util.ArrayList;
import java.util.List;

public final class ActionSequence implements Runnable {
   public final LevelController2 level;
   public final List actions;
   public final Runnable onDone;

   public ActionSequence(LevelController2 level, ArrayList actions, Runnable onDone) {
      this.level = level;
      this.actions = actions;
      this.onDone = onDone;
   }

   public final void run() {
      LevelController2.LevelView view = this.level.view;
      // This is built as a callback so that the turn-finish and shuffle steps wait until
      // playActions has finished the list.
      Runnable afterActions = new Runnable() {
         public final void run() {
            ((GameScreen)level.view).onTurnFinished((BannerLoader.MoveResult)null, false);
            LevelController2.runShuffle(level, onDone);
         }
      };
      ((GameScreen)view).playActions(this.actions, afterActions);
   }
}
