package app.billing;

/**
 * A purchase as billing events carry it; PurchaseWrapper holds the store's Purchase.
 */
public interface PurchaseInfo {
}
