/*
 * Events that BillingManager's helper classes deliver to its registered callbacks, each passing
 * the manager and, where relevant, purchase data.
 */
package app.billing;

public interface BillingCallback {

    void onReady(BillingManager service);
    void onDisconnect(BillingManager service);

    void onPurchaseRestore(BillingManager service, PurchaseInfo purchase);
    void onPurchaseUpdate(BillingManager service, PurchaseInfo purchase);

    void onProductQuery(BillingManager service, PurchaseInfo purchase, ProductDetails productDetails);
}
