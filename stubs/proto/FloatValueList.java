// Stands in for protobuf-lite's FloatArrayList (a repeated float field), on the u7 runtime stand-in.
package proto;

import java.util.Arrays;

/**
 * Keeps floats in a growable array behind a boxed List<Float>, growing to size * 3 / 2 + 1 when
 * full; every mutator calls f() first, and EMPTY has c() applied at class load.
 */
public final class FloatValueList extends u7.c_2<Float> {
    public static final FloatValueList EMPTY = new FloatValueList(new float[0], 0);

    static {
        EMPTY.c();
    }

    public float[] values;
    public int size;

    public FloatValueList() {
        this(new float[10], 0);
    }

    public FloatValueList(float[] values, int size) {
        this.values = values;
        this.size = size;
    }

    /** Throws IndexOutOfBoundsException unless 0 <= index < size. */
    public void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
    }

    public void addFloat(float value) {
        add(size, value);
    }

    @Override
    public Float get(int index) {
        checkIndex(index);
        return values[index];
    }

    @Override
    public Float set(int index, Float element) {
        f();
        checkIndex(index);
        float old = values[index];
        values[index] = element;
        return old;
    }

    @Override
    public void add(int index, Float element) {
        f();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 3 / 2 + 1);
        }
        System.arraycopy(values, index, values, index + 1, size - index);
        values[index] = element;
        size++;
        modCount++;
    }

    @Override
    public Float remove(int index) {
        f();
        checkIndex(index);
        float old = values[index];
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public FloatValueList j(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new FloatValueList(Arrays.copyOf(values, capacity), size);
    }
}
