/*
 * Coin spending and small HUD building helpers. trySpendCoins checks that the available total
 * covers the amount, runs the success callback, adds the amount to the wallet's used-coin counter
 * and saves while holding the wallet lock, then records and logs the spend. createSpendButton
 * wires a button to that path together with a task that calls it again later.
 */
package app.hud;

import cloud.lanvotro.CounterState;
import app.core2.Log2;
import app.game.screen.DispatchTask;
import app.level.LevelController;
import app.level.LevelTracker;
import app.wallet.CoinAmountProto;
import app.save.GameProgressManager;
import app.screens.DialogWindow;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;
import g4.c_2;
import g4.i;
import g4.z_2;

public final class CoinUtils {
  public static boolean trySpendCoins(MatchGame game, int amount, String reason, Runnable onSuccess) {
    GameProgressManager wallet = game.services;
    boolean covered = wallet.getAvailableCoins() >= amount;

    boolean spent = false;
    if (covered) {
      // onSuccess runs before the coins are deducted, so a callback that throws leaves the wallet
      // untouched.
      onSuccess.run();
      LevelController levelController = game.actionManager;
      GameProgressManager wallet2 = levelController.game.services;
      synchronized (wallet2) {
        Log2.checkFormat(amount >= 0, "use coins amount must be positive, %s", amount);
        Log2.checkFormat(amount <= wallet2.getLevelsDefeated(), "amount > getCoins, %s, %s", amount, wallet2.getLevelsDefeated());
        CounterState wallet3 = wallet2.coinWallet;
        // A zero amount passes the affordability test above but fails this checkFatal condition.
        Log2.checkFatal(null, amount > 0);
        // Spending is recorded by raising the used-coins counter
        CoinAmountProto.Builder txn = wallet3.builder;
        int used = ((CoinAmountProto) txn.b).negative;
        // For example, 40 already used and an amount of 15 store 55; progress is then saved while
        // the lock is still held.
        txn.setNegative(amount + used);
        wallet2.saveProgress();
      }
      LevelTracker tracker = levelController.game.popups;
      tracker.recordCount(amount, tracker.context.getString(R.string.event_spend_coins));
      tracker.logEvent("coins", "used", reason, amount);
      spent = true;
    }
    // Returns false and does nothing else when the coins fall short.
    return spent;
  }

  public static g4.b_2 createIconScene(MatchGame game, String assetName, h4.d_2 decorator) {
    h4.g_2 loader = game.screen.getDrawable(assetName);
    e4.b_2 actor = new g4.f_2(loader);
    actor.Z(50.0f, 50.0f);
    g4.b_2 scene = new g4.b_2(actor, game.screen.defaultButtonStyle());
    if (decorator != null) {
      scene.z(decorator);
    }
    return scene;
  }

  public static void layoutPair(z_2 table, i left, i right) {
    c_2 leftCell = table.y0(left);
    leftCell.a(8);
    leftCell.k(30.0f);
    c_2 rightCell = table.y0(right);
    rightCell.p(50.0f);
    rightCell.a(16);
  }

  public static SpendCoinsButton createSpendButton(MatchGame game, DialogWindow scene, int coins, String reason,
                                                   Runnable onSuccess, int hearts) {
    SpendCoinsTask coinsListener = new SpendCoinsTask(game, coins, reason, onSuccess);
    // The same SpendCoinsTask goes to the button as its retry and into the DispatchTask the button
    // posts.
    DispatchTask removeAction = new DispatchTask(1, game, coinsListener);
    return new SpendCoinsButton(game, coins, reason, onSuccess, coinsListener, scene, removeAction, hearts);
  }
}
