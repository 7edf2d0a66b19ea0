/*
 * Implements BillingCallback by deferring: each callback null-checks its arguments, wraps the
 * stored listener and those arguments in a matching task object, and passes it to
 * BillingManager.enqueue. The listener therefore runs only when the manager's taskQueue executes
 * the task, never inside these methods. BillingManager creates one instance as its callbacks
 * field, and LaunchPurchaseFlow and handlePurchase report through it.
 */
package app.billing;

public final class ServiceActions implements BillingCallback {
    /**
     * Only this manager's taskQueue receives tasks; the service argument of each call is what the
     * task passes to the listener, and the two may differ.
     */
    public final BillingManager manager;
    public final BillingCallback listener;

    @Override
    public final void onReady(BillingManager service) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        ServiceConnectedTask task = new ServiceConnectedTask(listener, service);
        BillingManager.enqueue(manager, task);
    }

    @Override
    public final void onDisconnect(BillingManager service) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        ServiceDisconnectedTask task = new ServiceDisconnectedTask(listener, service);
        BillingManager.enqueue(manager, task);
    }

    @Override
    public final void onPurchaseRestore(BillingManager service, PurchaseInfo purchase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "purchase");
        PurchaseUpdatedTask task = new PurchaseUpdatedTask(listener, service, purchase);
        BillingManager.enqueue(manager, task);
    }

    @Override
    public final void onPurchaseUpdate(BillingManager service, PurchaseInfo purchase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "purchase");
        PurchaseRestoredTask task = new PurchaseRestoredTask(listener, service, purchase);
        BillingManager.enqueue(manager, task);
    }

    @Override
    public final void onProductQuery(BillingManager service, PurchaseInfo purchase, ProductDetails skuDetails) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(service, "service");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, "purchase");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
        PurchaseWithDetailsTask task = new PurchaseWithDetailsTask(listener, service, purchase, skuDetails);
        BillingManager.enqueue(manager, task);
    }

    public ServiceActions(BillingCallback listener, BillingManager manager) {
        this.manager = manager;
        this.listener = listener;
    }
}
