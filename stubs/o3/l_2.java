// Stand-in for libGDX SpriteBatch: keeps its state (drawing, colour, texture, blending, matrices) and draws nothing.
package o3;

import com.badlogic.gdx.math.Matrix4;

public class l_2 implements i4.f_2 {
    /** vertices, index, last texture */
    public final float[] b = new float[1000 * 20];
    public int c;
    public n3.j_2 d;
    /** 1 / width and 1 / height of the last texture */
    public float e, f;
    /** drawing */
    public boolean g;
    /** projection matrix */
    public final Matrix4 i = new Matrix4();
    /** default and custom shader */
    public final z3.k_2 o = new z3.k_2();
    public z3.k_2 p;
    /** colour and its packed form */
    public final n3.a_2 r = new n3.a_2(1f, 1f, 1f, 1f);
    public float s = r.g();
    public int blendSrc = 770, blendDst = 771;
    /** render calls since begin */
    public int t;

    public l_2() {
    }

    /** begin */
    public void d() {
        if (g) {
            throw new IllegalStateException("SpriteBatch.end must be called before begin.");
        }
        t = 0;
        (p == null ? o : p).g();
        w();
        g = true;
    }

    /** end */
    public void s() {
        if (!g) {
            throw new IllegalStateException("SpriteBatch.begin must be called before end.");
        }
        if (c > 0) {
            t();
        }
        d = null;
        g = false;
    }

    /** flush: the vertices written so far are dropped (nothing is drawn). */
    public void t() {
        if (c == 0) {
            return;
        }
        t++;
        c = 0;
    }

    /** setupMatrices */
    public void w() {
    }

    /** setBlendFunction(src, dst) */
    public void u(int src, int dst) {
        if (blendSrc == src && blendDst == dst) {
            return;
        }
        t();
        blendSrc = src;
        blendDst = dst;
    }

    /** setColor(r, g, b, a) */
    public void v(float red, float green, float blue, float alpha) {
        r.a = red;
        r.b = green;
        r.c = blue;
        r.d = alpha;
        s = r.g();
    }

    /** switchTexture */
    public void x(n3.j_2 texture) {
        t();
        d = texture;
        e = 1f / texture.u();
        f = 1f / texture.t();
    }

    /** draw(region, x, y, width, height) */
    public void q(b0_2 region, float x, float y, float width, float height) {
        quad(region.a);
    }

    /** draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation) */
    public void r(b0_2 region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        quad(region.a);
    }

    /** draw(texture, x, y, width, height, u, v, u2, v2) */
    public void o(n3.j_2 texture, float x, float y, float width, float height, float u, float v, float u2, float v2) {
        quad(texture);
    }

    private void quad(n3.j_2 texture) {
        if (!g) {
            throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
        }
        if (texture != d) {
            x(texture);
        } else if (c == b.length) {
            t();
        }
        c += 20;
    }

    /** dispose */
    public void a() {
    }
}
