/*
 * Used as the connect failure callback. Invoking it reports onDisconnect to the manager's
 * BillingCallback and returns Unit.
 */
package app.billing;

public final class PurchaseRefreshAction
  extends kotlin.jvm.internal.Lambda<Object>
  implements kotlin.jvm.functions.Function0<Object>
{
    public final BillingManager owner;

    public PurchaseRefreshAction(BillingManager billingService) {
        super(0);
        this.owner = billingService;
    }

    @Override
    public final Object invoke() {
        BillingManager service = this.owner;
        BillingCallback callback = service.callbacks;
        callback.onDisconnect(service);
        return kotlin.Unit.INSTANCE;
    }
}
