// Stands in for Play Billing's BillingClientStateListener (a = onBillingSetupFinished, b = onBillingServiceDisconnected).
package z1;

/**
 * Hears how the connection to the billing service ends.
 */
public interface c_2 {
    void a(e_2 billingResult);

    void b();
}
