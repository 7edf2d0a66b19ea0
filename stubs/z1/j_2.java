// Stands in for Play Billing's buy-intent request (with extras).
package z1;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

/**
 * Asks the store for the purchase screen of a product: OK (0) for a product it sells, ITEM_UNAVAILABLE
 * (4) for others, ITEM_ALREADY_OWNED (7) while an unconsumed purchase of it is held.
 */
public final class j_2 implements Callable<Bundle> {
    private final b_2 client;
    private final String productId;
    private final String type;

    public j_2(b_2 client, int apiVersion, String productId, String type, d_2 params, Bundle extras) {
        this.client = client;
        this.productId = productId;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return buyIntent(client, productId, type);
    }

    static Bundle buyIntent(b_2 client, String productId, String type) {
        Bundle response = new Bundle();
        int code = w_2.find(productId, type) == null ? 4 : 0;
        synchronized (client.owned) {
            for (Purchase purchase : client.owned) {
                if (purchase.a().contains(productId)) {
                    code = 7;
                }
            }
        }
        response.putInt("RESPONSE_CODE", code);
        return response;
    }
}
