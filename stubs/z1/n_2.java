// Stands in for Play Billing's posted results: kind 0 a launch result, kind 1 a consume timeout.
package z1;

import app.billing.ProductPurchaseCallback;

/**
 * Kind 0: the client's purchases listener hears a launch result (target = client, value = result).
 * Kind 1: the consume listener hears a timeout (target = listener, value = consume params).
 */
public final class n_2 implements Runnable {
    private final int kind;
    private final Object target;
    private final Object value;

    public n_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((b_2) target).e.b.listener.onPurchasesUpdated((e_2) value, null);
        } else {
            ((ProductPurchaseCallback) target).onConsumeResponse(t_2.j, ((f_2) value).a);
        }
    }
}
