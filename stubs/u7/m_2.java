// Stands in for protobuf-lite's IntArrayList.
package u7;

import java.util.Arrays;

/**
 * Repeated int32/enum field over an int array; d is the shared frozen empty list.
 */
public final class m_2 extends c_2<Integer> implements n_2.c_2 {
    /**
     * Unlike protobuf-lite, which keeps its frozen empty list private and returns it from
     * emptyList(), this stub exposes it as a public field.
     */
    public static final m_2 d = new m_2(new int[0], 0);

    static {
        d.c();
    }

    private int[] array;
    private int size;

    public m_2() {
        this(new int[10], 0);
    }

    private m_2(int[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public m_2 j(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new m_2(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public Integer get(int index) {
        return h(index);
    }

    @Override
    public int h(int index) {
        check(index);
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Integer set(int index, Integer element) {
        f();
        check(index);
        int old = array[index];
        array[index] = element;
        return old;
    }

    @Override
    public void add(int index, Integer element) {
        add(index, element.intValue());
    }

    @Override
    public void d(int value) {
        add(size, value);
    }

    private void add(int index, int value) {
        f();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public Integer remove(int index) {
        f();
        check(index);
        int old = array[index];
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
