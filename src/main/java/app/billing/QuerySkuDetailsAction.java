/*
 * Requests in-app product details for every id in the manager's productIds and routes the answer
 * to SkuDetailsResponseListener. The paths that report directly pass a null list, which that
 * listener treats like a failure: it sets state 3 and runs pendingTasks.
 */
package app.billing;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class QuerySkuDetailsAction
  extends kotlin.jvm.internal.Lambda<Object>
  implements kotlin.jvm.functions.Function0<Object>
{
    public final BillingManager owner;

    public QuerySkuDetailsAction(BillingManager billingService) {
        super(0);
        this.owner = billingService;
    }

    @Override
    public final Object invoke() {
        BillingManager service = this.owner;
        List prods = service.productIds;
        // The loop iterates over a copy, so it works on a snapshot of productIds.
        List skusList = new ArrayList(prods);
        String skuType = "inapp";
        SkuDetailsResponseListener listener = new SkuDetailsResponseListener(service);
        z1.b_2 client = service.billingClient;

        z1.e_2 result;
        // When F() is false, result i is reported at once and no request is built.
        if (!client.F()) {
            result = z1.t_2.i;
            listener.onSkuDetailsResponse(result, null);
        } else if (TextUtils.isEmpty(skuType)) {
            zzb.zzo("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = z1.t_2.d;
            listener.onSkuDetailsResponse(result, null);
        } else {
            ArrayList skuWithType = new ArrayList();
            Iterator iterator = skusList.iterator();
            while (iterator.hasNext()) {
                String sku = (String)iterator.next();
                // An empty id throws IllegalArgumentException out of invoke() before anything is
                // submitted, and the listener is not called.
                if (TextUtils.isEmpty(sku)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                skuWithType.add(new z1.u(sku));
            }

            z1.w_2 getProductDetailsAction = new z1.w_2(client, skuType, skuWithType, listener);
            Object onTimeout = client.I(getProductDetailsAction, 30000L, new z1.i(listener, 0), client.G());
            if (onTimeout == null) {
                result = client.H();
                listener.onSkuDetailsResponse(result, null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
