package app.game.screen;

import app.level.UnlockBarriers;

/**
 * Click on a barrier's button: while the barrier can be unlocked, opens the unlock panel for it.
 */
public final class UnlockOffer extends h4.d_2 {
	public final BarrierView host;
	/** The barrier number. */
	public final int item;

	public UnlockOffer(final BarrierView host, final int item) {
		this.host = host;
		this.item = item;
	}

	@Override
	public final void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
		if (host.state == UnlockBarriers.BarrierState.BARRIER_UNLOCKABLE) {
			host.game.showDialog(new UnlockBarrierPanel(host.game, item, new Listener(this)));
		}
	}

	/**
	 * The unlock panel's listener; the panel's coin purchase unlocks the offer's barrier.
	 */
	public static final class Listener implements UnlockBarrierPanel.UnlockListener {
		public final UnlockOffer outer;

		public Listener(final UnlockOffer outer) {
			this.outer = outer;
		}
	}
}
