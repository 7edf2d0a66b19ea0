/*
 * HUD button for lives: a row with the current lives count and a heart image, plus a refill timer
 * label and a count bar added as children. The constructor builds the row, applies margins from
 * the stats bar properties, sets initialized, installs a gate that forwards events to the lives
 * handler only once initialized is true, and then calls refresh. refresh reads the wallet every
 * time it runs, so calling it, as e0 does after layout, keeps the label, padding and timer
 * visibility in step with the lives.
 */
package app.hud;

import app.game.screen.CountBar;
import app.game.screen.GameView;
import app.game.screen.HudPanel;
import app.game.screen.BaseLevelScreen;
import app.game.screen.TimerLabel;
import app.game.screen.ZeroCountProvider;
import app.save.GameProgressManager;
import app.screens.AbstractGame;
import com.zalnonex.match.MatchGame;
import g4.c_2;
import g4.f0_2;
import g4.i;
import g4.z_2;
import o3.l_2;

public final class HeartCounterScene extends g4.b_2 {
  public final i heartLabel;
  public final TimerLabel heartSprite;
  public final CountBar counterView;
  public final c_2<g4.f_2> layoutCell;
  public boolean initialized;
  public final GameProgressManager wallet;

  public HeartCounterScene(MatchGame game, app.game.screen.LivesButtonHandler handler) {
    super(game.screen.defaultButtonStyle());

    GameView gameScene = game.scene;
    AbstractGame gameContext = gameScene.getUiContext();
    HudPanel.HudState config = gameScene.iconSet.statsBarProperties;

    wallet = game.services;

    h4.g_2 heartItem = game.screen.getDrawable("heart");
    g4.f_2 heartImage = new g4.f_2(heartItem);

    heartLabel = new i(String.valueOf(wallet.getLives()), gameContext.labelStyle);

    TimerLabel heartTimer = new TimerLabel(
        new i.a_2(n3.a_2.e, gameContext.bodyFont),
        wallet, "+");
    heartTimer.l0(1, 1);
    heartSprite = heartTimer;
    heartTimer.l0(12, 12);
    heartTimer.Y(0.8f);
    heartTimer.m0(0.8f);

    CountBar bar = new CountBar(gameScene, new ZeroCountProvider());
    int count = bar.provider.getCount();
    // Zero shows as "+" and any other count as its digits, e.g. 7 as "7".
    String countText = count != 0 ? Integer.toString(count) : "+";
    bar.countLabel.o0(countText);
    bar.updateLabel();
    counterView = bar;
    counterView.Z(50.0f, 50.0f);

    z_2 row = new z_2();
    c_2 heartCell = row.y0(heartLabel);
    heartCell.j(10.0f);
    heartCell.k(20.0f);

    c_2 cell = row.y0(heartImage);
    cell.o(config.stars);
    layoutCell = cell;

    c_2 root = y0(row);
    BaseLevelScreen.Margins margins = config.rank;
    f0_2.g_2 topSpec = f0_2.g_2.b(margins.top);
    f0_2.g_2 rightSpec = f0_2.g_2.b(margins.right);
    f0_2.g_2 bottomSpec = f0_2.g_2.b(margins.bottom);
    f0_2.g_2 leftSpec = f0_2.g_2.b(margins.left);
    root.k = topSpec;
    root.l = rightSpec;
    root.m = bottomSpec;
    root.n = leftSpec;

    h0(heartSprite);
    h0(counterView);
    // This is set before the gate is attached and refresh runs, so the gate forwards events from
    // the start and refresh shows the count bar.
    initialized = true;

    z(new ReadyGate(this, handler));
    refresh();
  }

  public final void refresh() {
    GameProgressManager gameManager = wallet;
    boolean hasHearts = gameManager.isLivesFull();

    // Leave room for the refill timer while lives are not full
    layoutCell.j(hasHearts ? 0.0f : 20.0f);

    heartLabel.o0(String.valueOf(gameManager.getLives()));

    boolean showCounter = !hasHearts;
    // The timer is shown only while lives are below full; the count bar ("+") is set again below
    // and shows whenever the buttons do, as the coin counter's does.
    counterView.g = showCounter;
    heartSprite.g = showCounter;

    // The bar goes at k minus 40 and -10, and the timer at the fixed point (25, 15).
    counterView.W(k - 40.0f, -10.0f);
    counterView.g = initialized;
    heartSprite.W(25.0f, 15.0f);
  }

  @Override
  public final void e0() {
    v0();
    // The null check skips refresh if e0 runs before the constructor has assigned wallet.
    if (wallet != null) {
      refresh();
    }
  }

  @Override
  public final void D(l_2 batch, float delta) {
    super.D(batch, delta);
    c7.g_2.c.d();
  }
}
