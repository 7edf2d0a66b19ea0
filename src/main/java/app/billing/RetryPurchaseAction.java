/*
 * Submits a consume request for one purchase, using the stored params. The outcome goes to a
 * ProductPurchaseCallback. Every branch that reports directly passes params.a as the token
 * argument.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

public final class RetryPurchaseAction
  extends kotlin.jvm.internal.Lambda<Object>
  implements kotlin.jvm.functions.Function0<Object>
{
    public final BillingManager owner;
    public final z1.f_2 params;
    public final Purchase purchase;

    public RetryPurchaseAction(BillingManager manager, z1.f_2 params, Purchase purchase) {
        super(0);
        this.owner = manager;
        this.params = params;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke() {
        z1.b_2 client = this.owner.billingClient;
        z1.f_2 parameters = this.params;
        ProductPurchaseCallback listener = new ProductPurchaseCallback(this.owner, this.purchase);
        z1.e_2 billingResult;
        // When F() is false, result i goes straight to the callback and nothing is submitted.
        if (!client.F()) {
            billingResult = z1.t_2.i;
            String token = parameters.a;
            listener.onConsumeResponse(billingResult, token);
        } else {
            z1.x_2 consumeCallable = new z1.x_2(client, parameters, listener);
            Object onTimeout = client.I(consumeCallable, 30000L, new z1.n_2(1, listener, parameters), client.G());
            if (onTimeout == null) {
                billingResult = client.H();
                String token = parameters.a;
                listener.onConsumeResponse(billingResult, token);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
