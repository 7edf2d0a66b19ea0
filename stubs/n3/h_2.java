// Stand-in for libGDX Pixmap: an RGBA8888 pixel buffer (a = its size holder, r() = getPixels, a() = dispose).
package n3;

import java.nio.ByteBuffer;

public class h_2 implements i4.f_2 {
    /** The native pixmap of libGDX: b, c = width, height. */
    public static final class Data {
        public final int b;
        public final int c;
        public final ByteBuffer pixels;

        Data(int width, int height) {
            this.b = width;
            this.c = height;
            this.pixels = ByteBuffer.allocateDirect(width * height * 4);
        }

        /** clear(rgba8888): every pixel takes the colour */
        public void d(int rgba8888) {
            for (int i = 0; i < b * c; i++) {
                pixels.putInt(i * 4, rgba8888);
            }
        }
    }

    public final Data a;
    public final int format;

    public h_2(int width, int height, int format) {
        this.a = new Data(width, height);
        this.format = format;
    }

    /** getPixels: RGBA rows, top row first. */
    public ByteBuffer r() {
        a.pixels.position(0);
        return a.pixels;
    }

    /** dispose */
    public void a() {
    }
}
