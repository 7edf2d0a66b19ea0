/*
 * Receives the outcome of billing setup for a BillingManager and chooses between two
 * caller-supplied actions. A failure in either callback sets manager.state to 3 before the failure
 * action runs.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetupListener implements z1.c_2 {
    public final BillingManager manager;
    public final Function0<Unit> onSetupSuccess;
    public final Function0<Unit> onSetupFailure;

    @Override
    public final void a(z1.e_2 billingResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        BillingManager manager = this.manager;
        Function0<Unit> action;
        if (billingResult.a == 0) {
            action = this.onSetupSuccess;
        } else {
            BillingManager.describeResult(billingResult);
            manager.state = 3;
            action = this.onSetupFailure;
        }
        action.invoke();
    }

    @Override
    public final void b() {
        BillingManager manager = this.manager;
        String str = manager.tag;
        manager.state = 3;
        onSetupFailure.invoke();
    }

    public SetupListener(BillingManager manager, Function0<Unit> onSetupSuccess, Function0<Unit> onSetupFailure) {
        this.manager = manager;
        this.onSetupSuccess = onSetupSuccess;
        this.onSetupFailure = onSetupFailure;
    }
}
