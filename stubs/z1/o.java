// Stands in for Play Billing's owned-purchases query.
package z1;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.billing.PurchaseHistoryListener;

/**
 * Answers the purchases owned and not consumed; the store holds none unless one was reported.
 */
public final class o implements Callable<Object> {
    private final b_2 client;
    private final String type;
    private final PurchaseHistoryListener listener;

    public o(b_2 client, String type, PurchaseHistoryListener listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Object call() {
        final ArrayList<Purchase> purchases = new ArrayList<>();
        if ("inapp".equals(type)) {
            synchronized (client.owned) {
                purchases.addAll(client.owned);
            }
        }
        client.d.post(() -> listener.onPurchaseHistory(t_2.h, purchases));
        return null;
    }
}
