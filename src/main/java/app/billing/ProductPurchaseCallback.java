/*
 * Receives the consume outcome for one purchase. On response code 0, each purchased unit is
 * matched against skuDetailsMap, and matches are reported through onProductQuery. Any other code
 * is described and reported as onPurchaseRestore.
 */
package app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.core2.Log2;
import java.util.ArrayList;

public final class ProductPurchaseCallback
{
    public final BillingManager owner;
    public final Purchase purchase;

    public ProductPurchaseCallback(BillingManager billingService, Purchase purchase) {
        this.owner = billingService;
        this.purchase = purchase;
    }

    public final void onConsumeResponse(z1.e_2 billingResult, String str) {
        BillingManager service = this.owner;
        Purchase purchase = this.purchase;
        boolean success = false;
        if (billingResult.a == 0) {
            success = true;
        }
        BillingCallback serviceActions = service.callbacks;
        if (success) {
            // Quantity comes from the purchase JSON and defaults to 1. Unit idx is looked up under
            // the idx-th product id from purchase.a(). For example, quantity 2 checks ids at
            // indexes 0 and 1.
            int count = purchase.c.optInt("quantity", 1);
            for (int idx = 0; idx < count; idx++) {
                SkuDetails skuDetails2 = service.skuDetailsMap.get(purchase.a().get(idx));
                SkuDetailsAdapter productDetails2;
                if (skuDetails2 != null) {
                    productDetails2 = new SkuDetailsAdapter(skuDetails2);
                } else {
                    productDetails2 = null;
                }
                // deferredTasks run after each reported unit. A unit without cached details is
                // only logged, and its tasks are not run.
                if (productDetails2 != null) {
                    serviceActions.onProductQuery(service, new PurchaseWrapper(purchase), productDetails2);
                    ArrayList<Runnable> tasks = service.deferredTasks;
                    service.runAll(tasks);
                } else {
                    Log2.logDebugMessage("no details for " + purchase.a().get(idx));
                }
            }
        } else {
            BillingManager.describeResult(billingResult);
            PurchaseWrapper purchaseWrapper2 = new PurchaseWrapper(purchase);
            serviceActions.onPurchaseRestore(service, purchaseWrapper2);
        }
    }
}
