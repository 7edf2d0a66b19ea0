package app.billing;

/**
 * Only reports onDisconnect. ActionRunnable passes it to ConnectRunnable as the failure callback.
 */
public final class PurchaseRefreshAction
  extends d9.h_2
  implements c9.a_2
{
    public final BillingManager owner;

    public PurchaseRefreshAction(BillingManager billingService) {
        super(0);
        this.owner = billingService;
    }

    @Override
    public final Object c() {
        BillingManager service = this.owner;
        BillingCallback callback = service.serviceActions;
        callback.onDisconnect(service);
        return t8.h_2.a;
    }
}
