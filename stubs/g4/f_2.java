// Stand-in for libGDX scene2d.ui Image: a drawable laid out by its scaling and alignment (u = scaling, v = align, w..z = image x, y, width, height, A = drawable).
package g4;

public class f_2 extends Widget {
    public i4.b0_2 u = i4.b0_2.stretch;
    public int v = 1;
    public float w, x, y, z;
    public h4.g_2 A;

    public f_2() {
        this((h4.g_2) null);
    }

    public f_2(h4.g_2 drawable) {
        A = drawable;
        Z(r(), c());
    }

    public f_2(o3.b0_2 region) {
        this(new h4.m_2(region));
    }

    public f_2(n3.j_2 texture) {
        this(new o3.b0_2(texture));
    }

    /** setDrawable */
    public void k0(h4.g_2 drawable) {
        if (A == drawable) {
            return;
        }
        A = drawable;
        j0();
    }

    /** setScaling */
    public void l0(i4.b0_2 scaling) {
        // A null scaling is accepted here, unlike libGDX Image, whose setScaling throws
        // IllegalArgumentException.
        u = scaling;
        v0();
    }

    @Override
    public float r() {
        return A == null ? 0 : A.a();
    }

    @Override
    public float c() {
        return A == null ? 0 : A.b();
    }

    @Override
    public void w0() {
        if (A == null) {
            return;
        }
        float regionWidth = A.a(), regionHeight = A.b();
        b4.l_2 size = u.a(regionWidth, regionHeight, k, l);
        y = size.a;
        z = size.b;
        if ((v & 8) != 0) {
            w = 0;
        } else if ((v & 16) != 0) {
            w = k - y;
        } else {
            w = k / 2 - y / 2;
        }
        if ((v & 2) != 0) {
            x = l - z;
        } else if ((v & 4) != 0) {
            x = 0;
        } else {
            x = l / 2 - z / 2;
        }
    }

    @Override
    public void D(o3.l_2 batch, float parentAlpha) {
        super.D(batch, parentAlpha);
        if (A != null) {
            // The actor's colour, parentAlpha and scale are not applied to the drawable here,
            // unlike libGDX Image.draw.
            A.f(batch, i_2 + w, j + x, y, z);
        }
    }
}
