// Stand-in for libGDX Array (a = items, b = size; a(item) = add, get, j = removeIndex, l = removeValue).
package i4;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Departs from libGDX's Array where noted below; copying an empty array also gives capacity 1
 * here, where libGDX's copy constructor gives capacity equal to the size, 0.
 */
@SuppressWarnings("unchecked")
public class a_2<T> implements Iterable<T> {
    public T[] a;
    public int b;
    public boolean ordered;

    public a_2() {
        this(true, 16);
    }

    public a_2(int capacity) {
        this(true, capacity);
    }

    public a_2(boolean ordered, int capacity) {
        this.ordered = ordered;
        a = (T[]) new Object[capacity];
    }

    public a_2(boolean ordered, int capacity, Class<?> type) {
        this.ordered = ordered;
        a = (T[]) java.lang.reflect.Array.newInstance(type, capacity);
    }

    public a_2(Class<?> type) {
        this(true, 16, type);
    }

    public a_2(a_2<? extends T> array) {
        this(array.ordered, Math.max(array.b, 1), array.a.getClass().getComponentType());
        b = array.b;
        System.arraycopy(array.a, 0, a, 0, b);
    }

    /** add */
    public void a(T value) {
        if (b == a.length) {
            resize(Math.max(8, (int) (b * 1.75f)));
        }
        a[b++] = value;
    }

    /** addAll(array, start, count) */
    public void c(T[] array, int start, int count) {
        if (b + count > a.length) {
            resize(Math.max(Math.max(8, b + count), (int) (b * 1.75f)));
        }
        System.arraycopy(array, start, a, b, count);
        b += count;
    }

    public T get(int index) {
        if (index >= b) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        }
        return a[index];
    }

    public T first() {
        if (b == 0) {
            throw new IllegalStateException("Array is empty.");
        }
        return a[0];
    }

    /** indexOf(value, identity) */
    public int e(Object value, boolean identity) {
        for (int n = 0; n < b; n++) {
            if (identity ? a[n] == value : value == null ? a[n] == null : value.equals(a[n])) {
                return n;
            }
        }
        return -1;
    }

    /** contains(value, identity) */
    public boolean d(Object value, boolean identity) {
        return e(value, identity) >= 0;
    }

    /** insert(index, value) */
    public void g(int index, T value) {
        if (index > b) {
            throw new IndexOutOfBoundsException("index can't be > size: " + index + " > " + b);
        }
        if (b == a.length) {
            resize(Math.max(8, (int) (b * 1.75f)));
        }
        // Shifts the tail even when ordered is false; libGDX's Array, when unordered, instead
        // moves only the element at index to the end.
        System.arraycopy(a, index, a, index + 1, b - index);
        b++;
        a[index] = value;
    }

    /** removeIndex */
    public T j(int index) {
        if (index >= b) {
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + b);
        }
        T value = a[index];
        b--;
        if (ordered) {
            System.arraycopy(a, index + 1, a, index, b - index);
        } else {
            a[index] = a[b];
        }
        a[b] = null;
        return value;
    }

    /** removeValue(value, identity) */
    public boolean l(Object value, boolean identity) {
        int index = e(value, identity);
        if (index < 0) {
            return false;
        }
        j(index);
        return true;
    }

    /** clear */
    public void clear() {
        java.util.Arrays.fill(a, 0, b, null);
        b = 0;
    }

    protected T[] resize(int newSize) {
        T[] items = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), newSize);
        System.arraycopy(a, 0, items, 0, Math.min(b, newSize));
        a = items;
        return items;
    }

    /** A snapshot of the current items, safe against changes while iterating. */
    public T[] begin() {
        T[] copy = (T[]) java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), b);
        System.arraycopy(a, 0, copy, 0, b);
        return copy;
    }

    @Override
    public b_2<T> iterator() {
        // Makes a new iterator on every call, whereas libGDX's Array by default hands out one of
        // two cached iterators.
        return new b_2<T>(this);
    }

    /** ArrayIterator */
    public static class b_2<T> implements Iterator<T>, Iterable<T> {
        private final a_2<T> array;
        int index;

        public b_2(a_2<T> array) {
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return index < array.b;
        }

        @Override
        public T next() {
            if (index >= array.b) {
                throw new NoSuchElementException(String.valueOf(index));
            }
            return array.a[index++];
        }

        @Override
        public void remove() {
            index--;
            array.j(index);
        }

        @Override
        public Iterator<T> iterator() {
            return this;
        }
    }
}
