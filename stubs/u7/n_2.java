// Stands in for protobuf-lite's Internal (its list types and list adapter).
package u7;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * List types of repeated fields.
 */
public final class n_2 {
    private n_2() {
    }

    /** EnumLite */
    public interface a_2 {
        /** getNumber */
        int a();
    }

    /** ProtobufList: a list that can be frozen. */
    public interface f_2<E> extends List<E>, RandomAccess {
        /** isModifiable */
        boolean b();

        /** makeImmutable */
        void c();

        /** mutableCopyWithCapacity */
        f_2<E> j(int capacity);
    }

    /** IntList */
    public interface c_2 extends f_2<Integer> {
        /** getInt */
        int h(int index);

        /** addInt */
        void d(int value);

        @Override
        c_2 j(int capacity);
    }

    /** LongList */
    public interface e_2 extends f_2<Long> {
        @Override
        e_2 j(int capacity);
    }

    /** ListAdapter: a read-only view converting each element. */
    public static class d_2<F, T> extends AbstractList<T> {
        /** Converter */
        public interface a_2<F, T> {
            T a(F from);
        }

        private final List<F> fromList;
        private final a_2<F, T> converter;

        public d_2(List<F> fromList, a_2<F, T> converter) {
            this.fromList = fromList;
            this.converter = converter;
        }

        @Override
        public T get(int index) {
            return converter.a(fromList.get(index));
        }

        @Override
        public int size() {
            return fromList.size();
        }
    }
}
