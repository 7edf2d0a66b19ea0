// Stands in for androidx.core Pair (a = first, b = second).
package e0;

public class b_2<F, S> {
    public final F a;
    public final S b;

    public b_2(F first, S second) {
        a = first;
        b = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2<?, ?> p = (b_2<?, ?>) o;
        return java.util.Objects.equals(p.a, a) && java.util.Objects.equals(p.b, b);
    }

    @Override
    public int hashCode() {
        return (a == null ? 0 : a.hashCode()) ^ (b == null ? 0 : b.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + a + " " + b + "}";
    }
}
