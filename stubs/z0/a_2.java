// Stands in for kotlin.Pair (first = a, second = b), as the billing client holds its context and receiver.
package z0;

/**
 * Two values held together.
 */
public final class a_2<A, B> {
    public final A a;
    public final B b;

    public a_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
