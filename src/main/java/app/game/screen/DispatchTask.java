/*
 * Deferred action whose meaning depends on type; target and argument are cast according to that
 * type when run.
 */
package app.game.screen;

import app.billing.BillingManager;
import app.effects.ActorEffects;
import app.screens.DialogWindow;
import com.zalnonex.match.MatchGame;

/** Runs one of two deferred actions, chosen by {@link #type}. */
public final class DispatchTask implements Runnable {
  public final int type;
  public final Object target;
  public final Object argument;

  @Override
  public void run() {
    int type = this.type;
    Object argument = this.argument;
    Object target = this.target;
    switch (type) {
      // Type 0: target is a LevelResultScreen and argument a DialogWindow; shows the dialog, then
      // resets the flag on the home, retry and share buttons and, when present, the next button.
      case 0:
        {

          LevelResultScreen levelResultScreen = (LevelResultScreen) target;
          DialogWindow dialog = (DialogWindow) argument;
          levelResultScreen.context.showDialog(dialog);

          ActorEffects.resetFlag(levelResultScreen.homeButton);
          g4.b_2 nextButton = levelResultScreen.nextButton;
          if (nextButton != null) ActorEffects.resetFlag(nextButton);
          ActorEffects.resetFlag(levelResultScreen.retryButton);
          ActorEffects.resetFlag(levelResultScreen.shareButton);
          break;
        }

      // Any other type: target is the MatchGame, and the argument Runnable is removed from its
      // billing client's deferred tasks.
      default:
        {
          MatchGame matchGame = (MatchGame) target;
          Runnable task = (Runnable) argument;
          BillingManager billing = matchGame.iapClient;
          billing.deferredTasks.remove(task);
          break;
        }
    }
  }

  public DispatchTask(int type, Object target, Object argument) {
    this.type = type;
    this.target = target;
    this.argument = argument;
  }
}
