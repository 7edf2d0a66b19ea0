// Stand-in for libGDX TextureRegion (a = texture; b, c, d, e = u, v, u2, v2; f, g = region width/height).
package o3;

public class b0_2 {
    public n3.j_2 a;
    public float b, c, d, e;
    public int f, g;

    public b0_2() {
    }

    public b0_2(n3.j_2 texture) {
        // A null texture fails with a NullPointerException from u(), whereas libGDX's
        // TextureRegion(Texture) throws an IllegalArgumentException.
        this.a = texture;
        setRegion(0, 0, texture.u(), texture.t());
    }

    public b0_2(n3.j_2 texture, int x, int y, int width, int height) {
        this.a = texture;
        setRegion(x, y, width, height);
    }

    public b0_2(b0_2 region) {
        this.a = region.a;
        this.b = region.b;
        this.c = region.c;
        this.d = region.d;
        this.e = region.e;
        this.f = region.f;
        this.g = region.g;
    }

    public b0_2(b0_2 region, int x, int y, int width, int height) {
        this.a = region.a;
        setRegion(Math.round(region.b * a.u()) + x, Math.round(region.c * a.t()) + y, width, height);
    }

    public void setRegion(int x, int y, int width, int height) {
        float invW = 1f / a.u(), invH = 1f / a.t();
        b = x * invW;
        c = y * invH;
        d = (x + width) * invW;
        e = (y + height) * invH;
        f = Math.abs(width);
        g = Math.abs(height);
    }

    /** flip(false, y) */
    public void a(boolean y) {
        if (y) {
            float t = c;
            c = e;
            e = t;
        }
    }

    /** split(tileWidth, tileHeight): rows of tiles, left to right, top to bottom */
    public b0_2[][] e(int tileWidth, int tileHeight) {
        int x = Math.round(b * a.u()), y = Math.round(c * a.t());
        int rows = g / tileHeight, cols = f / tileWidth;
        b0_2[][] tiles = new b0_2[rows][cols];
        for (int row = 0; row < rows; row++, y += tileHeight) {
            for (int col = 0, startX = x; col < cols; col++, startX += tileWidth) {
                tiles[row][col] = new b0_2(a, startX, y, tileWidth, tileHeight);
            }
        }
        return tiles;
    }
}
