// Stands in for Play Billing's BillingResult (a = response code, b = debug message).
package z1;

/**
 * A response code and its debug message.
 */
public final class e_2 {
    public int a;
    public String b = "";

    public e_2() {
    }

    e_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
