// Stands in for protobuf-lite's ProtobufArrayList.
package u7;

import java.util.ArrayList;
import java.util.List;

/**
 * Repeated message or string field backed by an ArrayList; c is the shared frozen empty list.
 */
public final class z_2<E> extends c_2<E> {
    /**
     * Public here, while protobuf-lite keeps this frozen empty list private behind emptyList().
     */
    public static final z_2<Object> c = new z_2<>(new ArrayList<>());

    static {
        c.c();
    }

    private final List<E> list;

    public z_2() {
        this(new ArrayList<E>(10));
    }

    private z_2(List<E> list) {
        this.list = list;
    }

    @Override
    public z_2<E> j(int capacity) {
        if (capacity < list.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<E> copy = new ArrayList<>(capacity);
        copy.addAll(list);
        return new z_2<>(copy);
    }

    @Override
    public void add(int index, E element) {
        f();
        list.add(index, element);
        modCount++;
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E remove(int index) {
        f();
        E old = list.remove(index);
        modCount++;
        return old;
    }

    @Override
    public E set(int index, E element) {
        f();
        E old = list.set(index, element);
        modCount++;
        return old;
    }

    @Override
    public int size() {
        return list.size();
    }
}
