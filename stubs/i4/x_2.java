// Stand-in for libGDX Pool (c() = newObject, d() = obtain, a(obj) = free); nested a_2 = Poolable.
package i4;

public abstract class x_2<T> {
    public final int max;
    private final java.util.ArrayList<T> free = new java.util.ArrayList<T>();

    public x_2() {
        this(Integer.MAX_VALUE);
    }

    public x_2(int max) {
        this.max = max;
    }

    /** newObject */
    public abstract T c();

    /** obtain */
    public T d() {
        return free.isEmpty() ? c() : free.remove(free.size() - 1);
    }

    /** free */
    public void a(T object) {
        if (object == null) {
            throw new IllegalArgumentException("object cannot be null.");
        }
        if (free.size() < max) {
            free.add(object);
        }
        if (object instanceof a_2) {
            ((a_2) object).reset();
        }
    }

    /** Poolable */
    public interface a_2 {
        void reset();
    }
}
