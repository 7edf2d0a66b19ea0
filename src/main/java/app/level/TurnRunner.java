/*
 * Finishes a level. Without the blaster feature it completes the level at once. Otherwise the
 * solver fires its queued blasters into a list of actions, their points are added to the score,
 * and the actions are wrapped in an ActionSequence that completes the level when playback ends.
 * That sequence runs either behind a bonus-time popup or directly.
 */
package app.level;

import app.game.screen.BonusTimePopup;
import game.levels.LevelStage;
import app.map.GameScreen;

import app.telemetry.Feature;
import java.util.ArrayList;

public final class TurnRunner implements Runnable {
   public final LevelController2 level;

   public TurnRunner(LevelController2 level) {
      this.level = level;
   }

   public final void run() {
      LevelController2 controller = this.level;
      LevelState state = controller.state;
      // Without the blaster feature the level completes right away.
      if (!state.availableFeatures.contains(Feature.FEATURE_BLASTER)) {
         LevelController2.completeLevel(controller);
      } else {
         Runnable onComplete = new Runnable() {
            public final void run() {
               LevelController2.completeLevel(level);
            }
         };
         ArrayList<GameAction> actions = new ArrayList<>();
         BannerLoader solver = controller.tileGrid;
         solver.progress.value = 0.0F;
         // fireQueued fills the list in place. The points are summed into the state before
         // playback starts, so the score is already updated when the popup or animation runs.
         solver.fireQueued(actions);
         state = controller.state;
         int bonusPoints = 0;

         for(GameAction action : actions) {
            bonusPoints += action.points;
         }

         state.points += bonusPoints;
         ActionSequence sequence = new ActionSequence(controller, actions, onComplete);
         Board board = solver.board;
         boolean showPopup;
         if (board.getNonFieldBalls().size() > 0) {
            showPopup = true;
         } else {
            showPopup = false;
         }

         // The popup is skipped only when no balls are left off the field and no moves remain.
         showPopup = showPopup || state.getRemainingMoves() > 0;
         if (showPopup) {
            GameScreen screen = (GameScreen)controller.view;
            LevelStage stage = screen.game.scene;
            float x = screen.k;
            // The popup is handed the sequence rather than running it here.
            screen.h0(new BonusTimePopup(stage.uiContext, x, screen.l, LevelStage.textPair, sequence));
         } else {
            sequence.run();
         }

      }
   }
}
