// Stands in for protobuf-lite's ByteString.
package u7;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * An immutable sequence of bytes.
 */
public abstract class e_2 {
    /** EMPTY */
    public static final e_2 b = new e_3(new byte[0]);

    /** toByteArray */
    public abstract byte[] h();

    /** copyFrom(byte[], int, int) */
    public static e_2 f(byte[] bytes, int offset, int size) {
        // A negative size throws NegativeArraySizeException, not ByteString's
        // IndexOutOfBoundsException.
        byte[] copy = new byte[size];
        System.arraycopy(bytes, offset, copy, 0, size);
        return new e_3(copy);
    }

    /** readFrom(InputStream): reads the stream to its end. */
    public static e_2 n(InputStream stream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int count;
        while ((count = stream.read(chunk)) != -1) {
            buffer.write(chunk, 0, count);
        }
        return new e_3(buffer.toByteArray());
    }

    /** LiteralByteString: bytes held in an array. */
    public static final class e_3 extends e_2 {
        private final byte[] bytes;

        e_3(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] h() {
            return bytes.clone();
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof e_3 && Arrays.equals(bytes, ((e_3) other).bytes);
        }

        @Override
        public int hashCode() {
            // Hash values differ from ByteString's, which seeds the hash with the length and maps
            // zero to one.
            return Arrays.hashCode(bytes);
        }
    }
}
