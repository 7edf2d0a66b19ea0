// Stands in for protobuf-lite's MapFieldLite.
package u7;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map field: mutable until frozen (a is isMutable); b is the shared frozen empty map.
 */
public final class u<K, V> extends LinkedHashMap<K, V> {
    public static final u<Object, Object> b = new u<>();

    static {
        b.a = false;
    }

    public boolean a = true;

    public u() {
    }

    private u(Map<K, V> from) {
        super(from);
    }

    /** mutableCopy */
    public u<K, V> c() {
        return isEmpty() ? new u<K, V>() : new u<K, V>(this);
    }

    private void ensureMutable() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> m) {
        ensureMutable();
        super.putAll(m);
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
