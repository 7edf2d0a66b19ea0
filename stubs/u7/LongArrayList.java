// Stands in for protobuf-lite's LongArrayList.
package u7;

import java.util.Arrays;

/**
 * Repeated int64 field over a long array; EMPTY is the shared frozen empty list.
 */
public final class LongArrayList extends c_2<Long> implements n_2.e_2 {
    /**
     * Unlike protobuf-lite, which keeps its frozen empty list private and returns it from
     * emptyList(), this stub exposes it as a public field.
     */
    public static final LongArrayList EMPTY = new LongArrayList(new long[0], 0);

    static {
        EMPTY.c();
    }

    private long[] array;
    private int size;

    /**
     * This constructor is private, so EMPTY and j are the only sources of instances; protobuf-lite
     * also has a default-capacity constructor and getLong and addLong.
     */
    private LongArrayList(long[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public LongArrayList j(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new LongArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public Long get(int index) {
        check(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Long set(int index, Long element) {
        f();
        check(index);
        long old = array[index];
        array[index] = element;
        return old;
    }

    @Override
    public void add(int index, Long element) {
        f();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Long remove(int index) {
        f();
        check(index);
        long old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }

    private void check(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }
}
