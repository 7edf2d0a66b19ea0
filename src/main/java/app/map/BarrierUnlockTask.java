/*
 * Runs when the barrier popup's continue button is pressed. It raises the saved level to at least
 * the callback's level and unlocks one of three achievements for levels 1 to 3 when signed in. It
 * then records an unlocked-barrier count, shows the main screen and finally calls N on the dialog.
 */
package app.map;

import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

import games.GameTypes;
import games.GamesSignInManager;
import app.level.LevelController.BarrierCallback;
import app.level.LevelTracker;
import app.save.GameProgressManager;
import app.telemetry.GameState;

public final class BarrierUnlockTask extends h4.d_2 {
  public final BarrierDialog dialog;
  public final BarrierDialog.Callback callback;
  public final String barrierName;

  @Override // h4.d_2
  public final void b(h4.d_2.a_2 event, e4.b_2 actor) {
    BarrierCallback sg = (BarrierCallback) this.callback;
    GameProgressManager pm = sg.this$0.game.services;
    int levelToUnlock = sg.val$a;

    // The read, update and save all run under the progress manager's lock; max keeps progress from
    // going backwards, for example saved level 7 with unlock level 3 stays at 7.
    synchronized (pm) {
      u7.l_2.a_2 dl = pm.progressProtoBuilder;
      int max = Math.max(levelToUnlock, ((GameState) dl.b).level);
      dl.m();
      GameState data = (GameState) dl.b;
      // The bit value 2 is set in bitField together with writing level, before saveProgress runs.
      data.bitField |= 2;
      data.level = max;
      pm.saveProgress();
    }

    int levelInitialization = sg.val$a;
    // Only levels 1 to 3 have achievement strings, indexed by level minus 1, so level 2 picks the
    // second; when not connected, nothing is unlocked.
    if (levelInitialization >= 1 && levelInitialization <= 3) {
      int dbg = c7.f_2.l;
      MatchGame game = sg.this$0.game;
      GameTypes lb = game.purchases;
      String achievementId = game.getString((new int[]{
        R.string.achievement_unlock_barrier_1,
        R.string.achievement_unlock_barrier_2,
        R.string.achievement_unlock_barrier_3
      })[levelInitialization - 1]);
      GamesSignInManager manager = (GamesSignInManager) lb;
      if (manager.isConnected()) {
        z6.h_2.f.unlock(manager.getClient(), achievementId);
      }
    }

    LevelTracker tracker = sg.this$0.game.popups;
    tracker.recordCount(1, tracker.context.getString(R.string.event_unlocked_barrier));

    sg.this$0.showMainScreen();

    this.dialog.N();
  }

  public BarrierUnlockTask(BarrierDialog dialog, BarrierCallback callback, String barrierName) {
    this.dialog = dialog;
    this.callback = callback;
    this.barrierName = barrierName;
  }
}
