/*
 * At level start, points the player at the tutorial target if there is one and shows the dialog
 * introducing a new booster when the level state asks for it. The booster type comes from the
 * level's timer config. It falls back to ADDITIONAL_MOVES when the number is unknown and is then
 * matched against Boosters.extendedBoosters. The dialog is built non-dismissable, and its OK
 * button runs a BoosterAction for that booster.
 */
package app.level;

import app.actions.BoosterAction;
import app.core2.Log2;
import app.map.GameScreen;
import app.screens.MessageDialog;
import app.screens.AbstractGame;
import app.telemetry.BoosterType;
import app.telemetry.LevelData;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

public final class BoosterIntroRunner implements Runnable {
   public final LevelController2 level;

   public BoosterIntroRunner(LevelController2 level) {
      this.level = level;
   }

   public final void run() {
      LevelController2 controller = this.level;
      LevelState state = controller.state;
      if (state.hasTutorialStep()) {
         ((GameScreen)controller.view).setPickTarget(state.getExplanation());
      }

      if (controller.state.shouldShowBoosterIntro()) {
         LevelController2.LevelView view = controller.view;
         LevelState introState = controller.state;
         Log2.checkFatal("isBoosterIntroduction == false", introState.shouldShowBoosterIntro());
         LevelData levelData = introState.level;
         boolean hasBoosterType;
         // Bit 0 of the config's presence bits tells whether a booster number was set.
         if ((levelData.getTimerConfig().bitField0_ & 1) == 1) {
            hasBoosterType = true;
         } else {
            hasBoosterType = false;
         }

         Log2.checkFormat(hasBoosterType, "Missing booster type %s", levelData.getTimerConfig().number);
         // An unknown number maps to null, which the next lines replace with ADDITIONAL_MOVES
         // before the search.
         BoosterType boosterType = BoosterType.forNumber(levelData.getTimerConfig().number);
         BoosterType defaultType = BoosterType.ADDITIONAL_MOVES;
         if (boosterType == null) {
            boosterType = defaultType;
         }

         // Find the booster description matching the level's booster type.
         Boosters.BoosterInfo booster;
         search: {
            Boosters.InfoBooster[] boosters = Boosters.extendedBoosters;
            int count = boosters.length;
            int index = 0;

            Boosters.BoosterInfo candidate;
            while(index < count) {
               candidate = boosters[index];
               if (candidate.type == boosterType) {
                  booster = candidate;
                  break search;
               }

               ++index;
            }

            booster = null;
         }

         boolean found;
         if (booster != null) {
            found = true;
         } else {
            found = false;
         }

         // The error message names the reported type, or ADDITIONAL_MOVES when the number is
         // unknown.
         StringBuilder message = new StringBuilder("Unknown inlevel-booster type: ");
         BoosterType reportedType = BoosterType.forNumber(levelData.getTimerConfig().number);
         if (reportedType != null) {
            defaultType = reportedType;
         }

         Log2.checkFatal(message.append(defaultType).toString(), found);
         GameScreen screen = (GameScreen)view;
         BoosterAction onConfirm = new BoosterAction(2, screen, booster);
         String prefKey = booster.prefKey;
         MatchGame game = screen.game;
         // The booster's image is looked up by its preference key and wrapped as the dialog's
         // picture.
         o3.b0_2 product = game.getRegion(prefKey);
         g4.f_2 productView = new g4.f_2(product);
         AbstractGame context = game.scene.getUiContext();
         MessageDialog.Builder builder = new MessageDialog.Builder(context);
         builder.setMiddleImage(R.string.new_booster);
         builder.middleImageName = context.getString(booster.titleRes);
         builder.setTopImage(booster.descRes);
         builder.dialogImage = productView;
         builder.dismissable = false;
         // OK wraps onConfirm in a RunnableConsumer, so the booster action runs when the button is
         // pressed.
         builder.setButton(R.string.ok, new RunnableConsumer(onConfirm));
         game.showDialog(builder.build());
      }
   }
}
