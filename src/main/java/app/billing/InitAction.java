/*
 * Posts a kind-0 ActionRunnable to the activity's UI thread so the product-details query runs
 * there, connecting first if needed. Returns Unit.
 */
package app.billing;

public final class InitAction
  extends kotlin.jvm.internal.Lambda<Object>
  implements kotlin.jvm.functions.Function0<Object>
{
    public final BillingManager owner;

    public InitAction(BillingManager billingService) {
        super(0);
        this.owner = billingService;
    }

    @Override
    public final Object invoke() {
        BillingManager service = this.owner;
        kotlin.jvm.functions.Function0 reply = new QuerySkuDetailsAction(service);
        Runnable replyOnUiThread = new ActionRunnable(0, service, reply);
        service.activity.runOnUiThread(replyOnUiThread);
        return kotlin.Unit.INSTANCE;
    }
}
