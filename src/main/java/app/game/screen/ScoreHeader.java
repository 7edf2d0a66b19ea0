/*
 * Lays out a localized score title beside a ScoreText counter through CoinUtils.layoutPair,
 * keeping the counter for later updates.
 */
package app.game.screen;

import app.hud.CoinUtils;
import app.screens.AbstractGame;
import com.zalnonex.match.R;

public final class ScoreHeader extends g4.z_2 {

  public final ScoreText score;

  public ScoreHeader(AbstractGame context) {
    final g4.i title = new g4.i(context.getString(R.string.score), context.imageStyle);
    score = new ScoreText(context.imageStyle);
    CoinUtils.layoutPair(this, title, score);
  }
}
