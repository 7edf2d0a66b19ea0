/*
 * A Runnable that, when run, builds a MainScreen for the stored level with the controller's game
 * and shows it. The constructor only stores both references, so the screen is created at run time.
 */
package app.level;

import app.map.MainScreen;
import app.telemetry.LevelData;
import com.zalnonex.match.MatchGame;

public final class DeferredTask implements Runnable {
    public final LevelController owner;
    public final LevelData level;
    public DeferredTask(LevelController owner, LevelData level) {
      super();
      this.owner = owner;
      this.level = level;
    }

    @Override
    final public void run() {
        LevelController control = this.owner;

        MatchGame mg = control.game;
        LevelData level = this.level;
        MainScreen screen = new MainScreen(mg, level);

        mg.showScreen(screen);
    }
}
