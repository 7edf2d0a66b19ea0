/*
 * Read-only view of a product's description, price and SKU, implemented by SkuDetailsAdapter.
 */
package app.billing;

public interface ProductDetails {
    String getDescription();

    String getPrice();

    String getSku();
}
