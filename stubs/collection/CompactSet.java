// Stands in for androidx.collection.ArraySet (a small-capacity Set).
package collection;

public final class CompactSet<E> extends java.util.HashSet<E> {
    public CompactSet(int capacity) {
        super(capacity);
    }
}
