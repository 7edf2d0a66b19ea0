// Stand-in for libGDX Texture: keeps the image size (read from the PNG header or the pixmap), draws nothing.
package n3;

public class j_2 implements i4.f_2 {
    public final int width;
    public final int height;

    public j_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** new Texture(TextureData) */
    public j_2(z3.j_2 data) {
        this(data.pixmap.a.b, data.pixmap.a.c);
    }

    /** new Texture(FileHandle): the size comes from the PNG header (IHDR). */
    public j_2(m3.a_2 file) {
        this(pngSize(file));
    }

    private j_2(int[] size) {
        this(size[0], size[1]);
    }

    private static int[] pngSize(m3.a_2 file) {
        byte[] head = new byte[24];
        try (java.io.InputStream in = file.j()) {
            int n = 0;
            while (n < head.length) {
                int r = in.read(head, n, head.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            if (n < 24 || head[1] != 'P' || head[2] != 'N' || head[3] != 'G') {
                throw new i4.i("Not a PNG image: " + file.h());
            }
        } catch (java.io.IOException e) {
            throw new i4.i("Couldn't load texture: " + file.h(), e);
        }
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(head);
        return new int[] {b.getInt(16), b.getInt(20)};
    }

    /** getWidth */
    public int u() {
        return width;
    }

    /** getHeight */
    public int t() {
        return height;
    }

    /** dispose */
    public void a() {
    }
}
