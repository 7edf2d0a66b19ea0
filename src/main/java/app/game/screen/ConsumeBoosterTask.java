/*
 * Runnable used after a booster purchase. It credits the booster's packSize through the services,
 * closes the purchase dialog and then asks the panel to activate, in that order, so setActive sees
 * the raised count.
 */
package app.game.screen;

import app.level.Boosters;
import com.zalnonex.match.MatchGame;

public final class ConsumeBoosterTask implements Runnable {

	public final MatchGame game;
	public final Boosters.BoosterInfo boosterType;
	public final GiftDialog dialog;
	public final BoosterPanel panel;

	public ConsumeBoosterTask(final MatchGame game,
			final Boosters.BoosterInfo boosterInfo,
			final GiftDialog dialog,
			final BoosterPanel panel) {
		super();
		this.game = game;
		this.boosterType = boosterInfo;
		this.dialog = dialog;
		this.panel = panel;
	}

	@Override
	public final void run() {
		// Increase number of boosters.
		this.game.services.addToCount(this.boosterType, this.boosterType.packSize);

		// Hide the dialog.
		this.dialog.closeNow();

		this.panel.setActive(true);
	}
}
