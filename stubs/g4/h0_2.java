// Stand-in for libGDX scene2d.ui WidgetGroup (Layout members named as in Widget).
package g4;

public class h0_2 extends e4.e_2 {
    /** needsLayout */
    public boolean z = true;
    public boolean fillParent;

    public h0_2() {
    }

    public h0_2(e4.b_2... actors) {
        for (e4.b_2 actor : actors) {
            h0(actor);
        }
    }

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
        z = true;
    }

    /** invalidateHierarchy */
    public void j0() {
        v0();
        if (b instanceof h0_2) {
            ((h0_2) b).j0();
        }
    }

    /** validate */
    public void x0() {
        // The parent's size is used even when the parent is the stage root, where libGDX
        // WidgetGroup uses the stage's size.
        if (fillParent && b != null) {
            Z(b.k, b.l);
        }
        if (!z) {
            return;
        }
        z = false;
        // Layout runs once even if it invalidates the group again, unlike libGDX WidgetGroup,
        // which repeats layout a few times when it has no WidgetGroup parent.
        w0();
        for (e4.b_2 child : s.begin()) {
            validate(child);
        }
    }

    /** pack */
    public void p0() {
        Z(r(), c());
        x0();
    }

    @Override
    protected void childrenChanged() {
        j0();
    }

    @Override
    public void e0() {
        v0();
    }

    @Override
    public void x(float delta) {
        x0();
        super.x(delta);
    }

    @Override
    public void D(o3.l_2 batch, float parentAlpha) {
        x0();
        super.D(batch, parentAlpha);
    }

    @Override
    public e4.b_2 F(float x, float y, boolean touchable) {
        x0();
        return super.F(x, y, touchable);
    }

    static void validate(e4.b_2 actor) {
        if (actor instanceof Widget) {
            ((Widget) actor).i0();
        } else if (actor instanceof h0_2) {
            ((h0_2) actor).x0();
        }
    }

    static float prefWidth(e4.b_2 actor) {
        if (actor instanceof Widget) {
            return ((Widget) actor).r();
        }
        if (actor instanceof h0_2) {
            return ((h0_2) actor).r();
        }
        return actor.k;
    }

    static float prefHeight(e4.b_2 actor) {
        if (actor instanceof Widget) {
            return ((Widget) actor).c();
        }
        if (actor instanceof h0_2) {
            return ((h0_2) actor).c();
        }
        return actor.l;
    }
}
