/*
 * Deferred task that carries a purchase and its ProductDetails; invoke forwards both, with the
 * manager, to the listener's onProductQuery. ServiceActions.onProductQuery builds it after
 * null-checking all three values and queues it through BillingManager.enqueue.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseWithDetailsTask extends Lambda<Object> implements Function0<Object> {
    public final BillingCallback callback;
    public final BillingManager manager;
    public final PurchaseInfo purchase;
    public final ProductDetails skuDetails;

    @Override
    public final Object invoke() {
        callback.onProductQuery(manager, purchase, skuDetails);
        return Unit.INSTANCE;
    }

    public PurchaseWithDetailsTask(BillingCallback listener, BillingManager manager, PurchaseInfo purchase, ProductDetails skuDetails) {
        super(0);
        this.callback = listener;
        this.manager = manager;
        this.purchase = purchase;
        this.skuDetails = skuDetails;
    }
}
