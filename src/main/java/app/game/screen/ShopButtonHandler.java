/*
 * Click handler that ignores the event and target and opens a new StoreScreen dialog for the game
 * on every click.
 */
package app.game.screen;

import app.store.StoreScreen;
import com.zalnonex.match.MatchGame;

public final class ShopButtonHandler extends h4.d_2 {

	public final MatchGame game;

	public ShopButtonHandler(MatchGame game) {
		super();
		this.game = game;
	}

	@Override
	public final void b(h4.d_2.a_2 context, e4.b_2 target) {
		MatchGame game = this.game;
		game.showDialog(new StoreScreen(game));
	}
}
