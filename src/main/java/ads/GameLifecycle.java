/*
 * Screen tied to a MatchGame host. Its stage is built from the host scene's UI context, and UI
 * assets are loaded with a callback into the host. Building content either starts level 1 or shows
 * the home scene. The constructor reads its clear color from GameConfig.getInstance(), so the
 * global config must be set before this screen is created, or the fatal check fires.
 */
package ads;

import androidx.lifecycle.s_2;
import app.game.screen.BaseLevelScreen;
import app.game.screen.HomeScene;
import app.level.LevelController;
import app.screens.BaseScreen;
import app.screens.LogoGroup;
import com.zalnonex.match.MatchGame;
import logging.NoopLogSink;

public final class GameLifecycle extends BaseScreen {
    public final MatchGame host;

    @Override
    public final LogoGroup createStage() {
        BaseLevelScreen scene = host.scene;
        scene.getClass();
        return new LogoGroup(scene.uiContext);
    }

    @Override
    public final void buildContent() {
        LevelController controller = host.actionManager;
        MatchGame game = controller.game;
        // When NoopLogSink.isAvailable is true for the activity, level 1 starts directly.
        // Otherwise a HomeScene is shown. getLevel(1) needs the level list to be loaded first.
        if (NoopLogSink.isAvailable(game.activity)) {
            controller.startLevel(game.levelSelector.getLevel(1), null);
        } else {
            MatchGame current = controller.game;
            current.scene.getClass();
            current.showScreen(new HomeScene(current));
        }
    }

    @Override
    public final void initUi() {
        MatchGame matchGame = host;
        matchGame.scene.getUiContext().loadAssets(new s_2(matchGame, 1));
    }

    @Override
    public final void t() {
        super.t();
        host.getClass();
    }

    public GameLifecycle(MatchGame host) {
        super(host.scene.getUiContext());
        this.host = host;
        clearColor = GameConfig.getInstance().adSettings.bgColor;
    }
}
