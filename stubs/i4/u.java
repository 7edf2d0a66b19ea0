// Stand-in for libGDX ObjectMap (h = put, b = get, f = locateKey, a = entries); nested a_2 = Entries, b_2 = Entry (a = key, b = value).
package i4;

import java.util.ArrayList;
import java.util.Iterator;

public class u<K, V> implements Iterable<u.b_2<K, V>> {
    /**
     * Keys and values are kept as parallel lists in insertion order, so lookups scan linearly and
     * iteration follows put order, unlike libGDX's hashed ObjectMap.
     */
    private final ArrayList<K> keys = new ArrayList<K>();
    private final ArrayList<V> values = new ArrayList<V>();

    /** put */
    public V h(K key, V value) {
        if (key == null) {
            throw new IllegalArgumentException("key cannot be null.");
        }
        int index = f(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    /** get */
    public V b(K key) {
        int index = f(key);
        return index < 0 ? null : values.get(index);
    }

    /** locateKey: the key's slot, or -1 */
    public int f(Object key) {
        // A null key gives -1 here, so get(null) returns null; libGDX's ObjectMap throws instead.
        return keys.indexOf(key);
    }

    /** entries */
    public a_2<K, V> a() {
        return new a_2<K, V>(this);
    }

    @Override
    public Iterator<b_2<K, V>> iterator() {
        return a();
    }

    /** Entries */
    public static class a_2<K, V> implements Iterator<b_2<K, V>>, Iterable<b_2<K, V>> {
        private final u<K, V> map;
        private int index;
        private final b_2<K, V> entry = new b_2<K, V>();

        public a_2(u<K, V> map) {
            this.map = map;
        }

        @Override
        public boolean hasNext() {
            return index < map.keys.size();
        }

        @Override
        public b_2<K, V> next() {
            if (!hasNext()) {
                throw new java.util.NoSuchElementException();
            }
            entry.a = map.keys.get(index);
            entry.b = map.values.get(index);
            index++;
            return entry;
        }

        @Override
        public void remove() {
            index--;
            map.keys.remove(index);
            map.values.remove(index);
        }

        @Override
        public Iterator<b_2<K, V>> iterator() {
            return this;
        }
    }

    /** Entry */
    public static class b_2<K, V> {
        public K a;
        public V b;
    }
}
