/*
 * Click handler that acts only when PromoConfig.moreGames is enabled. It builds a
 * MoreGamesAdapter.Builder from a new MoreGamesSource and the DIRECT_CLICK trigger, sets modal to
 * false, and shows it on the activity obtained from the secondary activity of the analytics
 * object. When the feature is disabled, a click does nothing.
 */
package app.game.screen;

import ads.AdCallbacks;
import analytics.InterstitialTrigger;
import app.core2.ThreadUtils;
import catalog.MoreGamesOptions;
import com.zalnonex.match.MatchGame;
import promo.MoreGamesAdapter;
import promo.MoreGamesSource;
import promo.PromoConfig;

public final class MoreGamesHandler extends h4.d_2 {
	public final MatchGame game;
	public MoreGamesHandler(MatchGame game) {
		super();
		this.game = game;
	}

	@Override
	public final void b(h4.d_2.a_2 ev, e4.b_2 target) {
		// The cast runs before the enabled check, so game.screen.analytics must be an AdCallbacks,
		// or every click throws ClassCastException.
		AdCallbacks ads = (AdCallbacks) this.game.screen.analytics;

		MoreGamesOptions moreGames;
		MoreGamesAdapter.Builder builder;
		if (PromoConfig.moreGames.isEnabled()) {
			moreGames = new MoreGamesOptions();

			builder = new MoreGamesAdapter.Builder(new MoreGamesSource(moreGames), InterstitialTrigger.DIRECT_CLICK);
			builder.modal = false;
			MoreGamesAdapter.show(ThreadUtils.getActivity(ads.secondaryActivity), builder);
		}
	}
}
