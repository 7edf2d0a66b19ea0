/*
 * Runnable that repeats a coin spend later with stored arguments; it ignores the boolean result,
 * so a shortfall at run time does nothing.
 */
package app.hud;

import com.zalnonex.match.MatchGame;

public final class SpendCoinsTask implements Runnable {
  public final MatchGame game;
  public final int coins;
  public final String reason;
  public final Runnable onSpent;

  public SpendCoinsTask(MatchGame game, int coins, String reason, Runnable onSpent) {
    this.game = game;
    this.coins = coins;
    this.reason = reason;
    this.onSpent = onSpent;
  }

  @Override
  public final void run() {
    CoinUtils.trySpendCoins(game, coins, reason, onSpent);
  }
}
