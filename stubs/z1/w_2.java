// Stands in for Play Billing's SKU details query; the store's products are a small table here.
package z1;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

import app.billing.SkuDetailsResponseListener;

/**
 * Answers the details of the asked products the store sells; unknown ids are left out, as the store
 * does. The description is the coin amount of the pack.
 */
public final class w_2 implements Callable<Object> {
    /** productId, price, micros, title, description. */
    static final String[][] PRODUCTS = {
        {"bundle1", "$0.99", "990000", "100 coins", "100"},
        {"bundle2", "$1.99", "1990000", "250 coins", "250"},
        {"bundle3", "$4.99", "4990000", "700 coins", "700"},
        {"bundle4", "$9.99", "9990000", "1500 coins", "1500"},
        {"bundle5", "$19.99", "19990000", "3500 coins", "3500"},
    };
    private final b_2 client;
    private final String type;
    private final ArrayList<u> skus;
    private final SkuDetailsResponseListener listener;

    public w_2(b_2 client, String type, ArrayList<u> skus, SkuDetailsResponseListener listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    /** The store's row of a product, null when it sells no such product. */
    static String[] find(String productId, String type) {
        if ("inapp".equals(type)) {
            for (String[] row : PRODUCTS) {
                if (row[0].equals(productId)) {
                    return row;
                }
            }
        }
        return null;
    }

    @Override
    public Object call() throws JSONException {
        final ArrayList<SkuDetails> details = new ArrayList<>();
        for (u sku : skus) {
            String[] row = find(sku.a, type);
            if (row != null) {
                JSONObject json = new JSONObject()
                        .put("productId", row[0])
                        .put("type", type)
                        .put("price", row[1])
                        .put("price_amount_micros", Long.parseLong(row[2]))
                        .put("price_currency_code", "USD")
                        .put("title", row[3])
                        .put("description", row[4])
                        .put("skuDetailsToken", "token-" + row[0]);
                details.add(new SkuDetails(json.toString()));
            }
        }
        client.d.post(() -> listener.onSkuDetailsResponse(t_2.h, details));
        return null;
    }
}
