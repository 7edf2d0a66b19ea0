// Stands in for Play Billing's owned-purchases query timeout.
package z1;

import com.google.android.gms.internal.play_billing.zzu;

import app.billing.PurchaseHistoryListener;

/**
 * Tells the listener its query timed out.
 */
public final class l_2 implements Runnable {
    private final PurchaseHistoryListener listener;

    public l_2(PurchaseHistoryListener listener, int kind) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchaseHistory(t_2.j, zzu.zzl());
    }
}
