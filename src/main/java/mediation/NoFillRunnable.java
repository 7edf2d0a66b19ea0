/*
 * Fires after requestNext's wait for timed-out loads and reports no fill, unless the mediator has
 * been cancelled or has a current request by then.
 */
package mediation;

import app.config.InterstitialListener;

public final class NoFillRunnable implements Runnable {
    public final InterstitialMediator mediator;

    public NoFillRunnable(InterstitialMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void run() {
        InterstitialMediator interstitialMediator = mediator;
        // The destroyed check keeps this from running after cancel, for example after an earlier
        // no fill.
        if (!interstitialMediator.destroyed && interstitialMediator.requests.current == null) {
            // Nothing could load in the waiting time
            MediationTracker mediationTracker = MediationTracker.getInstance();
            String adUnitId = interstitialMediator.adUnitId;
            synchronized (mediationTracker) {
                MediationTracker.Record session = mediationTracker.findRecord(adUnitId);
                if (session != null) {
                    session.state = 4;
                    mediationTracker.updateRecord(session);
                }
            }
            interstitialMediator.cancel();

            interstitialMediator.listener.onError(InterstitialListener.AdError.NO_FILL);
        }
    }
}
