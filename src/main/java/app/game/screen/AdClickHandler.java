package app.game.screen;

import app.core2.Callback;
import com.zalnonex.match.MatchGame;

/**
 * The OK of the "watch a video" question: shows the rewarded video and hides the badge that asked,
 * until the HUD's next refresh shows it again.
 */
public final class AdClickHandler implements Callback<Boolean> {

	public final MatchGame game;
	public final e4.b_2 badge;

	public AdClickHandler(final MatchGame game, final e4.b_2 badge) {
		this.game = game;
		this.badge = badge;
	}

	@Override
	public final void accept(final Boolean accepted) {
		RewardedVideos.show(game);
		badge.g = false;
	}
}
