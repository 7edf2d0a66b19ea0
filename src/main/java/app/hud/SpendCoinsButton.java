/*
 * Click action for a paid option that tries to spend the coins and, on success with a nonzero
 * heart count, shows a message dialog with hearts as its middle image. When the coins fall short,
 * it queues the spend task on the billing manager for a retry, posts the remove action on the
 * dialog and opens the store.
 */
package app.hud;

import app.billing.BillingManager;
import app.game.screen.DispatchTask;
import app.screens.AbstractGame;
import app.screens.DialogWindow;
import app.screens.MessageDialog;
import app.screens.RunnableQueue;
import app.store.StoreScreen;
import com.zalnonex.match.MatchGame;

public final class SpendCoinsButton extends h4.d_2 {
  public final int coins;
  public final String reason;
  public final Runnable onSuccess;
  public final Runnable coinsListener;
  public final DialogWindow scene;
  public final Runnable removeAction;
  public final MatchGame game;
  public final int hearts;

  public SpendCoinsButton(MatchGame game, int coins, String reason, Runnable onSuccess,
                          SpendCoinsTask coinsListener, DialogWindow scene, DispatchTask removeAction, int hearts) {
    this.game = game;
    this.coins = coins;
    this.reason = reason;
    this.onSuccess = onSuccess;
    this.coinsListener = coinsListener;
    this.scene = scene;
    this.removeAction = removeAction;
    this.hearts = hearts;
  }

  @Override
  public final void b(a_2 input, e4.b_2 batch) {
    if (!CoinUtils.trySpendCoins(game, coins, reason, onSuccess)) {
      // Not enough coins: retry the purchase once coins arrive and open the store
      BillingManager iapClient = game.iapClient;
      Runnable listener = coinsListener;
      // Removing before adding keeps repeated clicks from adding the same task more than once.
      iapClient.deferredTasks.remove(listener);
      iapClient = game.iapClient;
      listener = coinsListener;
      iapClient.deferredTasks.add(listener);
      RunnableQueue queue = scene.pendingRunnables;
      synchronized (queue) {
        // The remove action is registered in the dialog's pending queue under its lock before it
        // is posted.
        queue.pending.l(removeAction, true);
      }
      scene.postRunnable(removeAction);
      game.showDialog(new StoreScreen(game));
      return;
    }
    if (hearts != 0) {
      AbstractGame gameContext = game.scene.getUiContext();
      MessageDialog.Builder callbacks = new MessageDialog.Builder(gameContext);
      callbacks.setMiddleImage(hearts);
      callbacks.show();
    }
  }
}
