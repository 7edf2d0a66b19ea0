/*
 * Action whose e shows a toast with the long-chains tip string, using the owning GameScreen's game
 * and assets.
 */
package app.map;

import com.zalnonex.match.R;

public final class LongChainTipAction extends f4.n_2 {
  public final GameScreen owner;

  @Override // f4.n_2
  public final void e() {
    GameScreen owner = this.owner;

    owner.assets.showToast(owner.game.getString(R.string.tip_long_chains));
  }

  public LongChainTipAction(GameScreen owner) {
    this.owner = owner;
  }
}
