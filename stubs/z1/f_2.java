// Stands in for Play Billing's ConsumeParams (a = purchase token).
package z1;

/**
 * The purchase token to consume.
 */
public final class f_2 {
    public String a;
}
