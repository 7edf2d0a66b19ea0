// Stands in for Play Billing's buy-intent request (without extras).
package z1;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Asks the store for the purchase screen of a product, as j_2 does.
 */
public final class k_2 implements Callable<Bundle> {
    private final b_2 client;
    private final String productId;
    private final String type;

    public k_2(b_2 client, String productId, String type) {
        this.client = client;
        this.productId = productId;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return j_2.buyIntent(client, productId, type);
    }
}
