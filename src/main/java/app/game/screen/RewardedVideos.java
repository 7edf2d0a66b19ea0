/*
 * Static gate and trigger for rewarded video ads, using the provider held by the primary activity
 * of the AdCallbacks analytics object.
 */
package app.game.screen;

import ads.AdCallbacks;
import com.zalnonex.match.MatchGame;

public final class RewardedVideos {
	public static boolean isAvailable(final MatchGame game) {
		// Three conditions must all hold: a provider exists, game.progress allows rewarded_video
		// with 600, and the provider is ready. && stops early, so isReady is never called on a
		// null provider.
		boolean rewardedAvailable = ((AdCallbacks) game.screen.analytics).primaryActivity.rewardedVideoProvider != null
				&& game.progress
					.isAllowed(600, "rewarded_video");
		final boolean ready = rewardedAvailable && ((AdCallbacks) game.screen.analytics).primaryActivity.rewardedVideoProvider
				.isReady(((AdCallbacks) game.screen.analytics).secondaryActivity);
		return ready;
	}

	public static void show(final MatchGame game) {
		if (((AdCallbacks) game.screen.analytics).primaryActivity.rewardedVideoProvider != null) {
			// The rewarded_video action is recorded before the provider is shown; with no
			// provider, nothing is recorded or shown.
			game.progress.addActions("rewarded_video", new String[0]);
			((AdCallbacks) game.screen.analytics).primaryActivity.rewardedVideoProvider
					.show(((AdCallbacks) game.screen.analytics).secondaryActivity);
		}
	}
}
