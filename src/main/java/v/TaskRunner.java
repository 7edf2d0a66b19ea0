package v;

import app.game.screen.HomeScene;
import app.level.LevelController;
import app.map.MapScreen;
import com.zalnonex.match.MatchGame;

/**
 * Task posted by a screen. Kind 4: the map's back key, which returns to the home screen.
 */
public final class TaskRunner implements Runnable {
  public final MapScreen.MapListener callback;
  public final int kind;

  public TaskRunner(MapScreen.MapListener callback, int kind) {
    this.callback = callback;
    this.kind = kind;
  }

  @Override
  public final void run() {
    // The map listener is the level controller's; its game shows the home screen again.
    MatchGame game = ((LevelController.MapCallback) callback).this$0.game;
    game.showScreen(new HomeScene(game));
  }
}
