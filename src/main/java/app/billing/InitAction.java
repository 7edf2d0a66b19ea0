package app.billing;

/**
 * Posts QuerySkuDetailsAction to the UI thread inside ActionRunnable kind 0. That wrapper connects
 * first when F() is false.
 */
public final class InitAction
  extends d9.h_2
  implements c9.a_2
{
    public final BillingManager owner;

    public InitAction(BillingManager billingService) {
        super(0);
        this.owner = billingService;
    }

    @Override
    public final Object c() {
        BillingManager service = this.owner;
        c9.a_2 reply = new QuerySkuDetailsAction(service);
        Runnable replyOnUiThread = new ActionRunnable(0, service, reply);
        service.activity.runOnUiThread(replyOnUiThread);
        return t8.h_2.a;
    }
}
