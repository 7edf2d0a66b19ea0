// Stands in for protobuf-lite's GeneratedMessageLite (the visitor-style dynamicMethod API).
package u7;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the generated messages: b is unknownFields, c memoizedSerializedSize, k dynamicMethod.
 */
public abstract class l_2<M extends l_2<M, B>, B extends l_2.a_2<M, B>> extends u7.a_2<M, B> {
    public UnknownFields b = UnknownFields.EMPTY;
    public int c = -1;

    /** dynamicMethod */
    public abstract Object k(h_2 method, Object arg0, Object arg1);

    /** makeImmutable */
    public final void n() {
        k(h_2.MAKE_IMMUTABLE, null, null);
        b.makeImmutable();
    }

    private void ensureMutableUnknownFields() {
        if (b == UnknownFields.EMPTY) {
            b = UnknownFields.newInstance();
        }
    }

    /** mergeVarintField: keeps a value the message does not accept among the unknown fields. */
    public final void o(int field, int value) {
        ensureMutableUnknownFields();
        try {
            b.mergeVarint(field, value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** parseUnknownField: false at an end-group tag. */
    public final boolean v(int tag, f_2 input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        ensureMutableUnknownFields();
        return b.mergeFieldFrom(tag, input);
    }

    /** toBuilder */
    @SuppressWarnings("unchecked")
    public final B w() {
        B builder = (B) k(h_2.NEW_BUILDER, null, null);
        builder.o((M) this);
        return builder;
    }

    /** getParserForType */
    @SuppressWarnings("unchecked")
    public final y_2<M> l() {
        return (y_2<M>) k(h_2.GET_PARSER, null, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        try {
            k(h_2.VISIT, j_2.a, other);
            j_2.a.j(b, ((M) other).b);
        } catch (j_2.NotEqual e) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (a == 0) {
            k_2 visitor = new k_2();
            k(h_2.VISIT, visitor, this);
            visitor.j(b, b);
            a = visitor.hash;
        }
        return a;
    }

    /** mutableCopy(IntList) */
    public static n_2.c_2 p(n_2.c_2 list) {
        int size = list.size();
        return list.j(size == 0 ? 10 : size * 2);
    }

    /** mutableCopy(LongList) */
    public static n_2.e_2 r(n_2.e_2 list) {
        int size = list.size();
        return list.j(size == 0 ? 10 : size * 2);
    }

    /** mutableCopy(ProtobufList) */
    public static <E> n_2.f_2<E> q(n_2.f_2<E> list) {
        int size = list.size();
        return list.j(size == 0 ? 10 : size * 2);
    }

    @SuppressWarnings("unchecked")
    static <T extends l_2<T, ?>> T parsePartialFrom(T defaultInstance, f_2 input, u7.i registry) throws o {
        T result = (T) defaultInstance.k(h_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            result.k(h_2.MERGE_FROM_STREAM, input, registry);
            result.n();
        } catch (RuntimeException e) {
            if (e.getCause() instanceof o) {
                throw (o) e.getCause();
            }
            throw e;
        }
        return result;
    }

    private static <T extends l_2<T, ?>> T checkInitialized(T message) throws o {
        if (message != null && message.k(h_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
            // The library attaches the half-parsed message to this exception, where
            // getUnfinishedMessage can read it; here no message is attached.
            throw new o("Message was missing required fields.");
        }
        return message;
    }

    /** parseFrom(InputStream) */
    public static <T extends l_2<T, ?>> T s(T defaultInstance, InputStream stream) throws o {
        return checkInitialized(parsePartialFrom(defaultInstance, new f_2(stream), u7.i.EMPTY));
    }

    /** parseFrom(byte[]) */
    public static <T extends l_2<T, ?>> T t(T defaultInstance, byte[] data) throws o {
        f_2 input = f_2.h(data);
        T result = parsePartialFrom(defaultInstance, input, u7.i.EMPTY);
        input.a(0);
        return checkInitialized(result);
    }

    /** MethodToInvoke */
    public enum h_2 {
        IS_INITIALIZED,
        VISIT,
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** Visitor: each field of this message meets the same field of another. */
    public interface i {
        boolean m(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        float h(boolean minePresent, float mine, boolean otherPresent, float other);

        String i(String mine, String other, boolean minePresent, boolean otherPresent);

        e_2 e(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other);

        long o(boolean minePresent, long mine, boolean otherPresent, long other);

        int q(int mine, int other, boolean minePresent, boolean otherPresent);

        <T extends l_2<T, ?>> T k(T mine, T other);

        <T> n_2.f_2<T> d(n_2.f_2<T> mine, n_2.f_2<T> other);

        n_2.c_2 a(n_2.c_2 mine, n_2.c_2 other);

        UnknownFields j(UnknownFields mine, UnknownFields other);
    }

    /** MergeFromVisitor: a set field of the other message wins; lists are joined. */
    public static final class g_2 implements i {
        public static final g_2 a = new g_2();

        private g_2() {
        }

        @Override
        public boolean m(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return otherPresent ? other : mine;
        }

        @Override
        public float h(boolean minePresent, float mine, boolean otherPresent, float other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String i(String mine, String other, boolean minePresent, boolean otherPresent) {
            return otherPresent ? other : mine;
        }

        @Override
        public e_2 e(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long o(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public int q(int mine, int other, boolean minePresent, boolean otherPresent) {
            return otherPresent ? other : mine;
        }

        @Override
        public <T extends l_2<T, ?>> T k(T mine, T other) {
            if (mine != null && other != null) {
                return mine.w().o(other).l();
            }
            return mine != null ? mine : other;
        }

        @Override
        public <T> n_2.f_2<T> d(n_2.f_2<T> mine, n_2.f_2<T> other) {
            int size = mine.size();
            int otherSize = other.size();
            if (size > 0 && otherSize > 0) {
                if (!mine.b()) {
                    mine = mine.j(size + otherSize);
                }
                mine.addAll(other);
            }
            return size > 0 ? mine : other;
        }

        @Override
        public n_2.c_2 a(n_2.c_2 mine, n_2.c_2 other) {
            int size = mine.size();
            int otherSize = other.size();
            if (size > 0 && otherSize > 0) {
                if (!mine.b()) {
                    mine = mine.j(size + otherSize);
                }
                mine.addAll(other);
            }
            return size > 0 ? mine : other;
        }

        @Override
        public UnknownFields j(UnknownFields mine, UnknownFields other) {
            return other == UnknownFields.EMPTY ? mine : UnknownFields.concat(mine, other);
        }
    }

    /** EqualsVisitor: throws NotEqual at the first field that differs. */
    static final class j_2 implements i {
        static final j_2 a = new j_2();

        static final class NotEqual extends RuntimeException {
            NotEqual() {
                super(null, null, false, false);
            }
        }

        private static <T> T same(boolean equal, T value) {
            if (!equal) {
                throw new NotEqual();
            }
            return value;
        }

        @Override
        public boolean m(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return same(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public float h(boolean minePresent, float mine, boolean otherPresent, float other) {
            return same(minePresent == otherPresent && Float.compare(mine, other) == 0, mine);
        }

        @Override
        public String i(String mine, String other, boolean minePresent, boolean otherPresent) {
            return same(minePresent == otherPresent && mine.equals(other), mine);
        }

        @Override
        public e_2 e(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other) {
            return same(minePresent == otherPresent && mine.equals(other), mine);
        }

        @Override
        public long o(boolean minePresent, long mine, boolean otherPresent, long other) {
            return same(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public int q(int mine, int other, boolean minePresent, boolean otherPresent) {
            return same(minePresent == otherPresent && mine == other, mine);
        }

        @Override
        public <T extends l_2<T, ?>> T k(T mine, T other) {
            return same(mine == null ? other == null : mine.equals(other), mine);
        }

        @Override
        public <T> n_2.f_2<T> d(n_2.f_2<T> mine, n_2.f_2<T> other) {
            return same(mine.equals(other), mine);
        }

        @Override
        public n_2.c_2 a(n_2.c_2 mine, n_2.c_2 other) {
            return same(mine.equals(other), mine);
        }

        @Override
        public UnknownFields j(UnknownFields mine, UnknownFields other) {
            return same(mine.equals(other), mine);
        }
    }

    /** HashCodeVisitor: folds every field into hash. */
    static final class k_2 implements i {
        int hash = 0;

        private void add(int value) {
            hash = 53 * hash + value;
        }

        @Override
        public boolean m(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            add(Boolean.hashCode(mine));
            return mine;
        }

        @Override
        public float h(boolean minePresent, float mine, boolean otherPresent, float other) {
            add(Float.floatToIntBits(mine));
            return mine;
        }

        @Override
        public String i(String mine, String other, boolean minePresent, boolean otherPresent) {
            add(mine.hashCode());
            return mine;
        }

        @Override
        public e_2 e(boolean minePresent, e_2 mine, boolean otherPresent, e_2 other) {
            add(mine.hashCode());
            return mine;
        }

        @Override
        public long o(boolean minePresent, long mine, boolean otherPresent, long other) {
            add(Long.hashCode(mine));
            return mine;
        }

        @Override
        public int q(int mine, int other, boolean minePresent, boolean otherPresent) {
            add(mine);
            return mine;
        }

        @Override
        public <T extends l_2<T, ?>> T k(T mine, T other) {
            add(mine == null ? 37 : mine.hashCode());
            return mine;
        }

        @Override
        public <T> n_2.f_2<T> d(n_2.f_2<T> mine, n_2.f_2<T> other) {
            add(mine.hashCode());
            return mine;
        }

        @Override
        public n_2.c_2 a(n_2.c_2 mine, n_2.c_2 other) {
            add(mine.hashCode());
            return mine;
        }

        @Override
        public UnknownFields j(UnknownFields mine, UnknownFields other) {
            add(mine.hashCode());
            return mine;
        }
    }

    /** DefaultInstanceBasedParser */
    public static final class b_2<T extends l_2<T, ?>> implements y_2<T> {
        private final T defaultInstance;

        public b_2(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T a(f_2 input, u7.i registry) throws o {
            return parsePartialFrom(defaultInstance, input, registry);
        }
    }

    /** Builder: b is the message being built, c whether it has been handed out. */
    public abstract static class a_2<M extends l_2<M, B>, B extends a_2<M, B>> implements w_2 {
        public final M a;
        public M b;
        public boolean c;

        @SuppressWarnings("unchecked")
        protected a_2(M defaultInstance) {
            a = defaultInstance;
            b = (M) defaultInstance.k(h_2.NEW_MUTABLE_INSTANCE, null, null);
            c = false;
        }

        /** copyOnWrite */
        @SuppressWarnings("unchecked")
        public final void m() {
            if (c) {
                M copy = (M) b.k(h_2.NEW_MUTABLE_INSTANCE, null, null);
                copy.k(h_2.VISIT, g_2.a, b);
                copy.b = g_2.a.j(copy.b, b.b);
                b = copy;
                c = false;
            }
        }

        /** buildPartial */
        public final M l() {
            if (c) {
                return b;
            }
            b.n();
            c = true;
            return b;
        }

        /** build */
        public final M k() {
            M result = l();
            if (result.k(h_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
                // The library's build throws UninitializedMessageException here; this stub throws
                // IllegalStateException instead, so code that catches the former will not see it.
                throw new IllegalStateException("Message was missing required fields.");
            }
            return result;
        }

        /** mergeFrom(byte[]) */
        @SuppressWarnings("unchecked")
        public final B j(byte[] data) throws o {
            // The bytes are first parsed into a separate message through t, which throws o when
            // required fields are missing, and only then merged in; the library's
            // mergeFrom(byte[]) reads straight into the builder and leaves required fields for
            // build() to check.
            return o(t(a, data));
        }

        /** mergeFrom(message) */
        @SuppressWarnings("unchecked")
        public final B o(M message) {
            m();
            b.k(h_2.VISIT, g_2.a, message);
            b.b = g_2.a.j(b.b, message.b);
            return (B) this;
        }
    }
}
