/*
 * Modal screen showing an AnimatedMatchView for one LevelData over a blurred backdrop; the back
 * key returns to the main screen through the action manager. Both a0 and e0 stretch the panel to
 * the stage's size and call appendRegistryState.
 */
package app.map;

import com.zalnonex.match.MatchGame;

import app.telemetry.LevelData;
import app.game.screen.BaseLevelScreen;
import hud.ModalScreen;
import app.game.screen.SlimeSprite;
import app.screens.Dialogs;
import game.levels.AnimatedMatchView;

public final class MainScreen extends e4.e_2 implements ModalScreen {
  public final AnimatedMatchView panel;

  public MainScreen(MatchGame game, LevelData system) {
    Runnable showMap = new Runnable() {
      @Override
      public void run() {
        game.actionManager.showMainScreen();
      }
    };
    BaseLevelScreen scene1 = game.scene;
    h0(new SlimeSprite(scene1.uiContext.getDrawable("blurry-bg")));

    panel = new AnimatedMatchView(game, system);
    h0(panel);

    Dialogs.addBackKeyListener(this, new RunnableWrapper(showMap));
  }

  @Override
  public final void a0(e4.h_2 stageArg) {
    // super.a0 runs first so that the stage field a is already set when it is read below; without
    // a stage, the panel keeps its current bounds.
    super.a0(stageArg);
    e4.h_2 stage = a;
    if (stage != null) {
      float width = stage.a.b;
      float height = stage.a.c;
      AnimatedMatchView panel1 = panel;
      panel1.Q(0.0F, 0.0F, width, height);
      panel1.appendRegistryState();
    }
  }

  @Override
  public final void e0() {
    e4.h_2 stage = a;
    if (stage != null) {
      float width = stage.a.b;
      float height = stage.a.c;
      AnimatedMatchView panel1 = panel;
      panel1.Q(0.0F, 0.0F, width, height);
      panel1.appendRegistryState();
    }
  }
}
