package app.game.screen;

import ads.AdCallbacks;
import com.zalnonex.match.MatchGame;

public final class RewardedVideos {
	public static boolean isAvailable(final MatchGame game) {
		// A video is offered only when an ad object exists, progress allows the "rewarded_video"
		// key, and the ad reports ready.
		boolean rewardedAvailable = ((AdCallbacks) game.screen.platform).primaryActivity.rewardedAd != null
				&& game.progress
					.isAllowed(600, "rewarded_video");
		final boolean ready = rewardedAvailable && ((AdCallbacks) game.screen.platform).primaryActivity.rewardedAd
				.isReady(((AdCallbacks) game.screen.platform).secondaryActivity);
		return ready;
	}

	public static void show(final MatchGame game) {
		if (((AdCallbacks) game.screen.platform).primaryActivity.rewardedAd != null) {
			// The key is recorded before showing, the same key that isAvailable checks through
			// isAllowed.
			game.progress.record("rewarded_video", new String[0]);
			((AdCallbacks) game.screen.platform).primaryActivity.rewardedAd
					.show(((AdCallbacks) game.screen.platform).secondaryActivity);
		}
	}
}
