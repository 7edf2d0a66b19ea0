// Stand-in for libGDX PixmapIO (only its PNG writer b_2 is used).
package n3;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class i {
    /** PixmapIO.PNG: writes a pixmap as an 8-bit RGBA PNG. */
    public static class b_2 implements i4.f_2 {
        private final int bufferSize;

        public b_2(int initialBufferSize) {
            this.bufferSize = Math.max(initialBufferSize, 64);
        }

        /** write(FileHandle, Pixmap) */
        public void o(m3.a_2 file, h_2 pixmap) throws IOException {
            java.io.File f = file.c();
            if (f.getParentFile() != null) {
                f.getParentFile().mkdirs();
            }
            try (OutputStream out = new java.io.FileOutputStream(f)) {
                write(out, pixmap);
            }
        }

        private void write(OutputStream out, h_2 pixmap) throws IOException {
            int w = pixmap.a.b;
            int h = pixmap.a.c;
            ByteBuffer pixels = pixmap.r();
            ByteArrayOutputStream raw = new ByteArrayOutputStream(bufferSize);
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[w * 4];
                for (int y = 0; y < h; y++) {
                    pixels.position(y * w * 4);
                    pixels.get(row);
                    // Rows are written top row first with filter byte 0, and the pixmap's format
                    // is never read. libGDX's PNG writer instead converts other formats to
                    // RGBA8888, Paeth-filters each row and by default writes the bottom row first
                    // (flipY).
                    z.write(0);
                    z.write(row);
                }
            }
            pixels.position(0);
            DataOutputStream d = new DataOutputStream(out);
            d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteBuffer ihdr = ByteBuffer.allocate(13);
            ihdr.putInt(w).putInt(h).put((byte) 8).put((byte) 6).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(d, "IHDR", ihdr.array());
            chunk(d, "IDAT", raw.toByteArray());
            chunk(d, "IEND", new byte[0]);
            d.flush();
        }

        private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
            byte[] t = type.getBytes("US-ASCII");
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            d.writeInt(data.length);
            d.write(t);
            d.write(data);
            d.writeInt((int) crc.getValue());
        }

        /** dispose */
        public void a() {
        }
    }
}
