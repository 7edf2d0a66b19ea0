// Stands in for Play Billing's consume request.
package z1;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

import app.billing.ProductPurchaseCallback;

/**
 * Consumes the owned purchase with the token; a token the store does not hold answers
 * ITEM_NOT_OWNED (8).
 */
public final class x_2 implements Callable<Object> {
    private final b_2 client;
    private final f_2 params;
    private final ProductPurchaseCallback listener;

    public x_2(b_2 client, f_2 params, ProductPurchaseCallback listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        final String token = params.a;
        e_2 answer = new e_2(8, "Item not owned.");
        synchronized (client.owned) {
            for (Purchase purchase : client.owned) {
                if (purchase.c.optString("token", purchase.c.optString("purchaseToken")).equals(token)) {
                    client.owned.remove(purchase);
                    answer = t_2.h;
                    break;
                }
            }
        }
        final e_2 result = answer;
        client.d.post(() -> listener.onConsumeResponse(result, token));
        return null;
    }
}
