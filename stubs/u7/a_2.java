// Stands in for protobuf-lite's AbstractMessageLite.
package u7;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Serialization helpers shared by all messages; a is memoizedHashCode.
 */
public abstract class a_2<M extends a_2<M, B>, B> implements w_2 {
    public int a = 0;

    /** writeTo(CodedOutputStream) */
    public abstract void a(g_2 output) throws IOException;

    /** getSerializedSize */
    public abstract int g();

    /** writeTo(OutputStream) */
    public final void c(OutputStream stream) throws IOException {
        int size = Math.min(4096, Math.max(g(), 1));
        g_2.d_2 output = new g_2.d_2(stream, size);
        a(output);
        output.s0();
    }

    /** toByteString */
    public final e_2.e_3 e() {
        return new e_2.e_3(h());
    }

    /** toByteArray */
    public final byte[] h() {
        try {
            byte[] result = new byte[g()];
            g_2 output = g_2.Y(result);
            a(output);
            output.out.checkNoSpaceLeft();
            return result;
        } catch (IOException e) {
            throw new RuntimeException("Serializing to a byte array threw an IOException (should never happen).", e);
        }
    }

    /** addAll: null elements are refused. */
    public static <T> void i(Iterable<T> values, Collection<? super T> list) {
        // Nulls are caught in a first pass and throw without a message, where protobuf checks
        // while adding, names the null element's index and undoes partial additions.
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
        }
        if (values instanceof Collection) {
            list.addAll((Collection<T>) values);
        } else {
            for (T value : values) {
                list.add(value);
            }
        }
    }
}
