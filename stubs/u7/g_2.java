// Stands in for protobuf-lite's CodedOutputStream; the encoding is protobuf-javalite's.
package u7;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

/**
 * Writes the protobuf wire format through protobuf-javalite's CodedOutputStream.
 */
public class g_2 {
    public static final Logger logger = Logger.getLogger(g_2.class.getName());

    final CodedOutputStream out;

    g_2(CodedOutputStream out) {
        this.out = out;
    }

    /** newInstance(byte[]) */
    public static g_2 Y(byte[] array) {
        return new g_2(CodedOutputStream.newInstance(array));
    }

    /** writeBool */
    public final void V(int field, boolean value) throws IOException {
        out.writeBool(field, value);
        wrote();
    }

    /** writeBytes */
    public final void Z(int field, e_2 value) throws IOException {
        byte[] bytes = value.h();
        out.writeByteArray(field, bytes);
        wrote();
    }

    /** writeByteArrayNoTag: a length, then the bytes. */
    public final void W(byte[] value, int length) throws IOException {
        out.writeUInt32NoTag(length);
        out.writeRawBytes(value, 0, length);
        wrote();
    }

    /** writeFloat, value first */
    public final void d0(float value, int field) throws IOException {
        out.writeFloat(field, value);
        wrote();
    }

    /** writeInt32 (also enums) */
    public final void e0(int field, int value) throws IOException {
        out.writeInt32(field, value);
        wrote();
    }

    /** writeMessage */
    public final void g0(int field, l_2<?, ?> value) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(value.g());
        value.a(this);
        wrote();
    }

    /** writeString */
    public final void i0(int field, String value) throws IOException {
        out.writeString(field, value);
        wrote();
    }

    /** writeStringNoTag */
    public final void j0(String value) throws IOException {
        out.writeStringNoTag(value);
        wrote();
    }

    /** writeInt64NoTag */
    public final void n0(long value) throws IOException {
        out.writeInt64NoTag(value);
        wrote();
    }

    /** writeInt64 */
    public final void m0(int field, long value) throws IOException {
        out.writeInt64(field, value);
        wrote();
    }

    /** writeRawBytes (already encoded fields) */
    final void raw(byte[] value) throws IOException {
        out.writeRawBytes(value);
        wrote();
    }

    /** flush */
    public final void s0() throws IOException {
        out.flush();
        flushed();
    }

    void wrote() {
    }

    void flushed() {
    }

    /** computeBoolSize */
    public static int F(int field) {
        return CodedOutputStream.computeBoolSize(field, false);
    }

    /** computeBytesSize */
    public static int H(int field, e_2 value) {
        return CodedOutputStream.computeByteArraySize(field, value.h());
    }

    /** computeEnumSize */
    public static int I(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }

    /** computeFloatSize */
    public static int J(int field) {
        return CodedOutputStream.computeFloatSize(field, 0f);
    }

    /** computeInt32Size */
    public static int K(int field, int value) {
        return CodedOutputStream.computeInt32Size(field, value);
    }

    /** computeInt32SizeNoTag */
    public static int L(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    /** computeInt64Size */
    public static int M(int field, long value) {
        return CodedOutputStream.computeInt64Size(field, value);
    }

    /** computeMessageSize */
    public static int N(int field, l_2<?, ?> value) {
        int size = value.g();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** computeStringSize */
    public static int O(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    /** computeStringSizeNoTag */
    public static int P(String value) {
        return CodedOutputStream.computeStringSizeNoTag(value);
    }

    /**
     * OutputStreamEncoder: buffers into an OutputStream; g is the count of bytes not yet flushed.
     */
    public static final class d_2 extends g_2 {
        public int g;
        private long flushed;

        public d_2(OutputStream stream, int bufferSize) {
            super(CodedOutputStream.newInstance(stream, bufferSize));
        }

        @Override
        void wrote() {
            // g counts the bytes written since the last s() call, so it keeps growing when the
            // encoder's buffer spills to the stream on its own; in the library's
            // OutputStreamEncoder, the buffer position drops back to zero at each such spill and
            // never exceeds the buffer size.
            g = (int) (out.getTotalBytesWritten() - flushed);
        }

        @Override
        void flushed() {
            flushed = out.getTotalBytesWritten();
            g = 0;
        }
    }
}
