// Stands in for Play Billing's SKU details timeout.
package z1;

import app.billing.SkuDetailsResponseListener;

/**
 * Tells the listener its query timed out.
 */
public final class i implements Runnable {
    private final SkuDetailsResponseListener listener;

    public i(SkuDetailsResponseListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(t_2.j, null);
    }
}
