// Stands in for protobuf-lite's AbstractProtobufList.
package u7;

import java.util.AbstractList;
import java.util.Collection;

/**
 * A list that is mutable until frozen; flag a is isMutable.
 */
public abstract class c_2<E> extends AbstractList<E> implements n_2.f_2<E> {
    public boolean a = true;

    /** ensureIsMutable */
    protected final void f() {
        if (!a) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean b() {
        return a;
    }

    @Override
    public final void c() {
        a = false;
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        f();
        return super.addAll(c);
    }

    @Override
    public void clear() {
        f();
        super.clear();
    }
}
