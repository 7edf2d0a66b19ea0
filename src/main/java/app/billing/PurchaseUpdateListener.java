/*
 * Handles purchase-update notifications. Every result is first described. Code 0 passes each
 * purchase to handlePurchase. Code 1 calls the callback's onReady. Other codes trigger nothing
 * further.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import app.core2.Log2;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PurchaseUpdateListener
{
    public final BillingManager owner;

    public PurchaseUpdateListener(BillingManager billingService) {
        this.owner = billingService;
    }

    public final void onPurchasesUpdated(z1.e_2 result, List purchases) {
        BillingManager service = this.owner;
        BillingManager.describeResult(result);
        Objects.toString(purchases);
        int responseCode = result.a;
        if (responseCode == 0) {
            // checkDebug gets the message together with the condition purchases != null. The
            // following guard turns a null list into a no-op.
            Log2.checkDebug("purchases is null", purchases != null);
            if (purchases != null) {
                Iterator iterator = purchases.iterator();
                while (iterator.hasNext()) {
                    Purchase purchase = (Purchase)iterator.next();
                    service.handlePurchase(purchase);
                }
            }
        } else if (responseCode == 1) {
            BillingCallback callback = service.callbacks;
            callback.onReady(service);
        }
    }
}
