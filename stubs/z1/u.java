// Stands in for Play Billing's product id entry of a SKU details query.
package z1;

/**
 * One product id asked about.
 */
public final class u {
    public final String a;

    public u(String sku) {
        this.a = sku;
    }
}
