// Stand-in for libGDX TextureData of a pixmap: the formats and pixel buffer a texture upload reads.
package texture;

import java.nio.ByteBuffer;

public class TextureData {
    public final n3.h_2.Data pixmap;

    public TextureData(n3.h_2 pixmap) {
        this.pixmap = pixmap.a;
    }

    /** GL_RGBA */
    public int getInternalFormat() {
        return 6408;
    }

    public int getFormat() {
        return 6408;
    }

    /** GL_UNSIGNED_BYTE */
    public int getType() {
        return 5121;
    }

    public ByteBuffer getBuffer() {
        return pixmap.pixels;
    }
}
