/*
 * Receives the purchase query that SkuDetailsResponseListener starts. Response code 0 hands each
 * purchase to handlePurchase. Any other code sets the manager's state to 3 and ignores the list.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class PurchaseHistoryListener
{
    public final BillingManager owner;

    public PurchaseHistoryListener(BillingManager billingService) {
        this.owner = billingService;
    }

    public final void onPurchaseHistory(z1.e_2 result, List list) {
        BillingManager service = this.owner;
        if (result.a == 0) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                service.handlePurchase(purchase);
            }
        } else {
            service.state = 3;
        }
    }
}
