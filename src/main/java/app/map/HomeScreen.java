/*
 * Base home screen actor: subclasses supply the stage setup, start button, button bar and TV
 * overlay, and this class wires the actions into them. On televisions only the start button and
 * overlay are added; on other devices, leaderboard, achievement and share icon buttons go into the
 * bar. Every D call clears the GL colour buffer to the configured background colour before drawing
 * children. Attaching to a parent flushes the runnables queued in MatchActivity.pending, and e0
 * places the interstitial tracker near the k, l corner.
 */
package app.map;

import android.opengl.GLES20;

import ads.AdCallbacks;
import ads.GameConfig;

import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.MatchActivity;
import com.zalnonex.match.MatchGame;

import device.DeviceUtils;
import app.hud.CoinUtils;
import tracking.InterstitialTracker;
import app.screens.AbstractGame;
import app.screens.Dialogs;
import app.ui.DispatchRunnable;

import java.util.ArrayList;

public abstract class HomeScreen extends e4.e_2 {
  public final MatchGame game;
  public final AbstractGame assets;
  public final n3.a_2 clearColor;

  public HomeScreen(MatchGame game) {
    this.game = game;
    assets = game.scene.getUiContext();
    clearColor = GameConfig.getInstance().adSettings.bgColor;
    // initStage is abstract and runs from this constructor, so it executes before any subclass
    // constructor body; game, assets and clearColor are already set for it to use.
    initStage();
    HomeScreen home;
    h0(createHomeButton(new StartButtonAction(home = this)));
    // A television device gets createOverlay's actor instead of the three social buttons and their
    // actions.
    if (DeviceUtils.isTelevision(game.activity)) {
      h0(createOverlay());
    } else {
      LeaderboardButtonAction leaderboard = new LeaderboardButtonAction(home);
      AchievementButtonAction achievement = new AchievementButtonAction(home);
      ShareButtonAction share = new ShareButtonAction(home);
      g4.b_2 leaderboardButton = CoinUtils.createIconScene(game, "icon-leaderboard", null);
      leaderboardButton.z(leaderboard);
      g4.b_2 achievementButton = CoinUtils.createIconScene(game, "icon-achievements", null);
      achievementButton.z(achievement);
      g4.b_2 shareButton = CoinUtils.createIconScene(game, "icon-share", null);
      shareButton.z(share);
      h0(createButtonBar(leaderboardButton, achievementButton, shareButton));
    }
    Dialogs.addBackKeyListener(this, new DispatchRunnable(game, 1));
    int dbg = c7.f_2.l;
  }

  @Override
  public final void D(o3.l_2 batch, float parentAlpha) {
    c7.g_2.g.getClass();
    // The clear colour is read on every frame, so the buffer is wiped before super.D draws the
    // children.
    float r = clearColor.a;
    float g = clearColor.b;
    float b = clearColor.c;
    float a = clearColor.d;
    GLES20.glClearColor(r, g, b, a);
    c7.g_2.g.getClass();
    GLES20.glClear(16384);
    R(1.0F, 1.0F, 1.0F, 1.0F);
    super.D(batch, parentAlpha);
  }

  @Override
  public final void V(e4.e_2 parent) {
    // Field b is stored by hand; a null parent does nothing more.
    this.b = parent;
    if (parent != null) {
      MatchActivity.PendingRunnables pendingRunnables = MatchActivity.pending;
      // Under the queue's lock, ready is set once the application object exists; queued runnables
      // are then passed to its g in order and the list is cleared, while a null application leaves
      // the queue for a later attach.
      synchronized (pendingRunnables) {
        k3.b_2 application = c7.g_2.b;
        if (application != null) pendingRunnables.ready = true;
        if (application != null && !pendingRunnables.pending.isEmpty()) {
          for (Runnable task : (ArrayList<Runnable>) pendingRunnables.pending) {
            c7.g_2.b.g(task);
          }
          pendingRunnables.pending.clear();
        }
      }
    }
  }

  @Override
  public final void e0() {
    MainActivityWithAds activity = ((AdCallbacks) game.screen.analytics).primaryActivity;
    // The tracker is created on the first call and reused afterwards, so each later e0 adds and
    // repositions the same instance.
    if (activity.interstitialTracker == null) {
      activity.interstitialTracker = new InterstitialTracker(activity.game.activity, GameConfig.getInstance());
    }
    activity.interstitialTracker.Z(110.0F, 110.0F);
    e4.b_2 tracker = activity.interstitialTracker;
    h0(tracker);
    // The tracker is offset 10 units in from k and l; for example, 768 - 110 - 10 gives x = 648.
    tracker.W(k - tracker.k - 10.0F, l - tracker.l - 10.0F);
  }

  /**
   * Subclasses must attach the given StartButtonAction to the button they return.
   */
  public abstract g4.a0_2 createHomeButton(StartButtonAction startAction);

  public abstract void initStage();

  public abstract g4.z_2 createButtonBar(g4.b_2 leaderboardButton, g4.b_2 achievementButton, g4.b_2 shareButton);

  public abstract e4.b_2 createOverlay();
}
