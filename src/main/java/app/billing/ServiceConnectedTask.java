/*
 * Deferred task that calls the listener's onReady with the stored manager; ServiceActions.onReady
 * creates it and queues it through BillingManager.enqueue.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceConnectedTask extends Lambda<Object> implements Function0<Object> {
    public final BillingCallback callback;
    public final BillingManager manager;

    @Override
    public final Object invoke() {
        callback.onReady(manager);
        return Unit.INSTANCE;
    }

    public ServiceConnectedTask(BillingCallback listener, BillingManager manager) {
        super(0);
        this.callback = listener;
        this.manager = manager;
    }
}
