/*
 * Runnable that closes the owner panel, unlocks the offer's item through the game services, then
 * grants its booster via the host controller. run casts callback to UnlockOffer.Listener to reach
 * the offer, so callback must be one.
 */
package app.game.screen;

public final class CounterUpdateTask implements Runnable {

	public final UnlockBarrierPanel owner;

	public CounterUpdateTask(UnlockBarrierPanel owner,
			final UnlockOffer.Listener callback) {
		super();
		this.owner = owner;
		this.callback = callback;
	}

	public final UnlockBarrierPanel.UnlockListener callback;

	@Override
	public final void run() {

		// Remove the panel.
		this.owner.closeNow();

		// Unlock the item and grant its booster.
		final UnlockOffer offer = ((UnlockOffer.Listener) this.callback).outer;
		offer.host.controller.game.services
				.unlockItem(offer.item);

		offer.host.controller.grantBooster(offer.item);
	}
}
