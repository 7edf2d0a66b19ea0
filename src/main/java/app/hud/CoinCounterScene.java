/*
 * HUD button showing the player's coin total next to a coin image, with a small count bar pinned
 * near its top-right corner. The constructor lays out the label and image in a row with margins
 * from the stats bar properties, then attaches a gate that passes events to the shop handler only
 * while the visible flag is set. setVisible refreshes the label from the wallet and shows or hides
 * the count bar, and e0 pins the bar again after layout.
 */
package app.hud;

import app.game.screen.CountBar;
import app.game.screen.HudPanel;
import app.game.screen.BaseLevelScreen;
import app.game.screen.ZeroCountProvider;
import app.save.GameProgressManager;
import com.zalnonex.match.MatchGame;
import g4.c_2;
import g4.f0_2;
import g4.i;
import g4.z_2;

public final class CoinCounterScene extends g4.b_2 {
  public final i coinLabel;
  public final CountBar counterView;
  public final GameProgressManager wallet;
  public boolean visible;

  public CoinCounterScene(MatchGame game, app.game.screen.ShopButtonHandler handler) {
    super(game.screen.defaultButtonStyle());
    visible = true;

    HudPanel.HudState config = game.scene.iconSet.statsBarProperties;
    wallet = game.services;

    h4.g_2 counterAssetDescriptor = game.screen.getDrawable(config.text);
    g4.f_2 counterImage = new g4.f_2(counterAssetDescriptor);
    coinLabel = new i("", game.scene.getUiContext().labelStyle);

    CountBar bar = new CountBar(game.scene, new ZeroCountProvider());
    int count = bar.provider.getCount();
    // Zero is shown as "+" and any other count as its digits, e.g. 3 as "3".
    String countText = count == 0 ? "+" : Integer.toString(count);
    bar.countLabel.o0(countText);
    bar.updateLabel();
    counterView = bar;

    z_2 row = new z_2();
    row.y0(coinLabel).k(20.0f);
    row.y0(counterImage).o(config.lives);

    c_2 cell = y0(row);
    BaseLevelScreen.Margins margins = config.rank;
    f0_2.g_2 topSpec = f0_2.g_2.b(margins.top);
    f0_2.g_2 rightSpec = f0_2.g_2.b(margins.right);
    f0_2.g_2 bottomSpec = f0_2.g_2.b(margins.bottom);
    f0_2.g_2 leftSpec = f0_2.g_2.b(margins.left);
    cell.k = topSpec;
    cell.l = rightSpec;
    cell.m = bottomSpec;
    cell.n = leftSpec;

    counterView.Z(50.0f, 50.0f);
    h0(counterView);
    z(new VisibilityGate(this, handler));
    setVisible(true);
  }

  public final void setVisible(boolean value) {
    visible = value;
    boolean ok;
    synchronized (wallet) {
      // The coin total is read only when both sync and progress state exist; otherwise the label
      // reads "N/A".
      ok = wallet.syncer != null && wallet.progressProtoBuilder != null;
    }
    Object text = ok ? (Object) wallet.getAvailableCoins() : "N/A";
    coinLabel.o0(String.valueOf(text));
    counterView.g = visible;
    // The bar goes at k minus 40 and -10, e.g. k = 200 gives (160, -10).
    float w = k;
    if (counterView != null) {
      counterView.W(w - 40.0f, -10.0f);
    }
  }

  @Override
  public final void e0() {
    v0();
    if (counterView != null) {
      counterView.W(k - 40.0f, -10.0f);
    }
  }
}
