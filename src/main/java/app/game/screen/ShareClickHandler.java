package app.game.screen;

import app.effects.GameActivityHost;
import app.effects.ScreenshotShareTask;
import app.level.SolveRequest;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

/** The result screen's Share button: shares a screenshot of the screen with the share text. */
public final class ShareClickHandler extends h4.d_2 {

	public final LevelResultScreen screen;
	public final SolveRequest request;

	public ShareClickHandler(final LevelResultScreen screen, final SolveRequest request) {
		this.screen = screen;
		this.request = request;
	}

	@Override
	public final void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
		final MatchGame game = request.manager.game;
		final e4.h_2 stage = game.screen.currentStage;
		final GameActivityHost host = new GameActivityHost(game.getString(R.string.authority), game.shareUrl);
		// The screenshot is read back from the frame, so the task runs on the render thread.
		c7.g_2.b.g(new ScreenshotShareTask(host, game.activity, stage.d, stage,
				game.scene.iconSet.bgColor, game.getString(R.string.share_subject),
				game.getString(R.string.share_text), game.shareUrl));
	}
}
