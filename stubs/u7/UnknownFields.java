// Stands in for protobuf-lite's UnknownFieldSetLite.
package u7;

import com.google.protobuf.CodedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Fields a message does not know, kept as their encoded bytes and written back unchanged.
 */
public final class UnknownFields {
    static final UnknownFields EMPTY = new UnknownFields(new byte[0], false);

    private byte[] data;
    private boolean mutable;

    private UnknownFields(byte[] data, boolean mutable) {
        this.data = data;
        this.mutable = mutable;
    }

    static UnknownFields newInstance() {
        return new UnknownFields(new byte[0], true);
    }

    static UnknownFields concat(UnknownFields first, UnknownFields second) {
        byte[] joined = Arrays.copyOf(first.data, first.data.length + second.data.length);
        System.arraycopy(second.data, 0, joined, first.data.length, second.data.length);
        return new UnknownFields(joined, true);
    }

    void makeImmutable() {
        mutable = false;
    }

    /** getSerializedSize */
    public int a() {
        return data.length;
    }

    /** writeTo */
    public void d(g_2 output) throws IOException {
        if (data.length > 0) {
            output.raw(data);
        }
    }

    private void append(byte[] more) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        byte[] joined = Arrays.copyOf(data, data.length + more.length);
        System.arraycopy(more, 0, joined, data.length, more.length);
        data = joined;
    }

    void mergeVarint(int field, int value) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        out.writeUInt64(field, value);
        out.flush();
        append(buffer.toByteArray());
    }

    boolean mergeFieldFrom(int tag, f_2 input) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(buffer);
        boolean more = input.skip(tag, out);
        out.flush();
        append(buffer.toByteArray());
        return more;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFields && Arrays.equals(data, ((UnknownFields) other).data);
    }

    @Override
    public int hashCode() {
        // Hash values differ from UnknownFieldSetLite's, which hashes the field count, tags and
        // values rather than encoded bytes.
        return Arrays.hashCode(data);
    }
}
