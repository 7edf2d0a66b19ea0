/*
 * Deferred callback task: invoke passes the stored manager and purchase to the listener's
 * onPurchaseRestore. ServiceActions.onPurchaseRestore creates it and hands it to
 * BillingManager.enqueue, so the listener is called when the task queue runs it.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseUpdatedTask extends Lambda<Object> implements Function0<Object> {
    public final BillingCallback callback;
    public final BillingManager manager;
    public final PurchaseInfo purchase;

    @Override
    public final Object invoke() {
        PurchaseInfo purchase = this.purchase;
        callback.onPurchaseRestore(manager, purchase);
        return Unit.INSTANCE;
    }

    public PurchaseUpdatedTask(BillingCallback listener, BillingManager manager, PurchaseInfo purchase) {
        super(0);
        this.callback = listener;
        this.manager = manager;
        this.purchase = purchase;
    }
}
