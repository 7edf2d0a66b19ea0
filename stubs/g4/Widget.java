// Stand-in for libGDX scene2d.ui Widget (Layout: r/c = pref width/height, w0 = layout, v0 = invalidate, j0 = invalidateHierarchy, i0 = validate, p0 = pack).
package g4;

public class Widget extends e4.b_2 {
    /** needsLayout */
    public boolean s = true;
    /** fillParent */
    public boolean t;

    /** prefWidth */
    public float r() {
        return 0;
    }

    /** prefHeight */
    public float c() {
        return 0;
    }

    /** layout */
    public void w0() {
    }

    /** invalidate */
    public void v0() {
        s = true;
    }

    /** invalidateHierarchy */
    public void j0() {
        v0();
        if (b instanceof h0_2) {
            ((h0_2) b).j0();
        }
    }

    /** validate */
    public void i0() {
        if (t && b != null) {
            Z(b.k, b.l);
        }
        if (!s) {
            return;
        }
        s = false;
        w0();
    }

    /** pack */
    public void p0() {
        Z(r(), c());
        i0();
    }

    @Override
    public void e0() {
        v0();
    }

    @Override
    public void D(o3.l_2 batch, float parentAlpha) {
        i0();
    }
}
