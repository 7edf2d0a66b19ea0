// Stands in for protobuf-lite's CodedInputStream; the decoding is protobuf-javalite's.
package u7;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the protobuf wire format through protobuf-javalite's CodedInputStream. Its parse errors
 * come out as u7.o.
 */
public final class f_2 {
    private final CodedInputStream in;

    private f_2(CodedInputStream in) {
        this.in = in;
    }

    public f_2(InputStream stream) {
        this(CodedInputStream.newInstance(stream));
    }

    /** newInstance(byte[]) */
    public static f_2 h(byte[] data) {
        return new f_2(CodedInputStream.newInstance(data));
    }

    private static o wrap(InvalidProtocolBufferException e) {
        o failure = new o(e.getMessage());
        failure.initCause(e);
        return failure;
    }

    /** checkLastTagWas */
    public void a(int value) throws o {
        try {
            in.checkLastTagWas(value);
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** getBytesUntilLimit */
    public int b() {
        return in.getBytesUntilLimit();
    }

    /** popLimit */
    public void d(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** pushLimit */
    public int e(int byteLimit) throws o {
        try {
            return in.pushLimit(byteLimit);
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readBool */
    public boolean f() throws IOException {
        try {
            return in.readBool();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readFloat */
    public float k() throws IOException {
        try {
            return in.readFloat();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readByteArray */
    public byte[] g() throws IOException {
        try {
            return in.readByteArray();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readEnum */
    public int i() throws IOException {
        return r();
    }

    /** readBytes */
    public e_2 j() throws IOException {
        return new e_2.e_3(g());
    }

    /** readInt32 */
    public int l() throws IOException {
        return r();
    }

    /** readInt64 */
    public long m() throws IOException {
        return s();
    }

    /** readMessage */
    public <T extends l_2<T, ?>> T n(y_2<T> parser, i registry) throws IOException {
        // Unlike the library's readMessage, this stub neither counts nor checks the nesting depth,
        // so deeply nested messages are not rejected once they pass the recursion limit (100 by
        // default).
        int length = r();
        int oldLimit = e(length);
        T result = parser.a(this, registry);
        a(0);
        d(oldLimit);
        return result;
    }

    /** readRawVarint32 */
    public int r() throws IOException {
        try {
            return in.readRawVarint32();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readRawVarint64 */
    public long s() throws IOException {
        try {
            return in.readRawVarint64();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readString (UTF-8 checked) */
    public String u() throws IOException {
        try {
            return in.readStringRequireUtf8();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** readTag */
    public int v() throws IOException {
        try {
            return in.readTag();
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }

    /** skipField, copying the field to output; false for an end-group tag. */
    boolean skip(int tag, CodedOutputStream output) throws IOException {
        try {
            return in.skipField(tag, output);
        } catch (InvalidProtocolBufferException e) {
            throw wrap(e);
        }
    }
}
