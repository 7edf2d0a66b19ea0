/*
 * On each click, checks isLivesFull on the game services. It then either shows a RefillDialog with
 * a null second argument or shows the lives_full string as a toast.
 */
package app.game.screen;

import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

public final class LivesButtonHandler extends h4.d_2 {
	public final MatchGame game;

	public LivesButtonHandler(MatchGame game) {
		super();
		this.game = game;
	}

	@Override
	public final void b(h4.d_2.a_2 context, e4.b_2 target) {
		final MatchGame ui = this.game;

		// Offer a refill unless the lives are already full
		if (!ui.services.isLivesFull()) {
			ui.showDialog(new RefillDialog(ui, null));
		} else {
			String message = ui.getString(R.string.lives_full);
			ui.screen.showToast(message);
		}
	}
}
