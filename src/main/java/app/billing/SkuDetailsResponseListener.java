/*
 * Handles the product-details answer. On code 0 with a list, it rebuilds skuDetailsMap keyed by
 * productId, sets state 4 and runs pendingTasks. It then queries in-app purchases, with
 * PurchaseHistoryListener as receiver. On failure or a null list, it sets state 3 but still runs
 * pendingTasks, so queued work runs on either outcome.
 */
package app.billing;

import android.text.TextUtils;

import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.Iterator;

public final class SkuDetailsResponseListener
{
    public final BillingManager owner;

    public SkuDetailsResponseListener(BillingManager billingService) {
        this.owner = billingService;
    }

    public final void onSkuDetailsResponse(z1.e_2 billingResult, ArrayList skuDetailsList) {
        BillingManager service = this.owner;
        ArrayList<Runnable> tasks = service.pendingTasks;
        if (billingResult.a == 0 && skuDetailsList != null) {
            // The map is cleared first so that ids missing from this response lose their old
            // details. If two entries share a productId, the later one wins.
            service.skuDetailsMap.clear();
            Iterator iterator = skuDetailsList.iterator();
            while (iterator.hasNext()) {
                SkuDetails skuDetails = (SkuDetails)iterator.next();
                String sku = skuDetails.b.optString("productId");
                service.skuDetailsMap.put(sku, skuDetails);
            }
            service.state = 4;
            // Tasks run only after the map is filled and state is 4, so they see the new details.
            service.runAll(tasks);

            // query active purchases
            PurchaseHistoryListener purchaseHistoryResponse = new PurchaseHistoryListener(service);
            z1.b_2 billingClient = service.billingClient;
            z1.e_2 internalPurchases;
            if (!billingClient.F()) {
                internalPurchases = z1.t_2.i;
            } else {
                String skuType = "inapp";
                if (TextUtils.isEmpty(skuType)) {
                    zzb.zzo("BillingClient", "Please provide a valid product type.");
                    internalPurchases = z1.t_2.e;
                } else {
                    z1.o purchaseHistoryRequest = new z1.o(billingClient, skuType, purchaseHistoryResponse);
                    Object submitAsync = billingClient.I(purchaseHistoryRequest, 30000L, new z1.l_2(purchaseHistoryResponse, 0), billingClient.G());
                    // A non-null return ends the method. The other paths fall through and report
                    // their result below.
                    if (submitAsync != null) {
                        return;
                    }
                    internalPurchases = billingClient.H();
                }
            }
            // An empty list means the history handler's loop processes nothing. A non-zero result
            // code there sets state 3.
            zzu emptyList = zzu.zzl();
            purchaseHistoryResponse.onPurchaseHistory(internalPurchases, emptyList);
            return;
        } else {
            service.state = 3;
            service.runAll(tasks);
        }
    }
}
