// Stand-in for libGDX PixmapTextureData (the pixmap a texture is made from).
package z3;

public class j_2 {
    public final n3.h_2 pixmap;

    public j_2(n3.h_2 pixmap, boolean useMipMaps, boolean disposePixmap) {
        this.pixmap = pixmap;
    }
}
