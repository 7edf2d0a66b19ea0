/*
 * Click listener that asks before a video plays: it shows a message with the video_watch text, and
 * its OK button is an AdClickHandler holding the game and the clicked actor.
 */
package app.game.screen;

import app.screens.AbstractGame;
import app.screens.MessageDialog;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

public final class VideoWatchListener extends h4.d_2 {

	public final AbstractGame uiContext;
	public final MatchGame game;

	public VideoWatchListener(final AbstractGame uiContext, final MatchGame game) {
		this.uiContext = uiContext;
		this.game = game;
	}

	@Override
	public final void b(h4.d_2.a_2 event, final e4.b_2 actor) {
		// Ask user if they want to watch the video.
		MessageDialog.Builder m = new MessageDialog.Builder(
				this.uiContext);
		m.setTopImage(R.string.video_watch);
		m.setButton(R.string.ok, new AdClickHandler(
				this.game, actor));
		m.show();
	}

}
