// Stand-in for libGDX scene2d.ui ScrollPane: one widget scrolled by dragging (P, Q = scroll x, y; R, S = visual scroll; T, U = max scroll; E = widget area; A = fill parent).
package g4;

public class o extends h0_2 {
    public e4.b_2 widget;
    public final b4.k_2 E = new b4.k_2();
    public boolean A;
    public float P, Q, R, S, T, U;
    /** overscroll x, y */
    public boolean l0 = true, m0 = true;
    private float lastX, lastY;

    public o(e4.b_2 widget) {
        this.widget = widget;
        if (widget != null) {
            h0(widget);
        }
        z(new e4.g_2() {
            @Override
            public boolean g(e4.f_2 event, float x, float y, int pointer, int button) {
                if (pointer != 0) {
                    return false;
                }
                lastX = x;
                lastY = y;
                return true;
            }

            @Override
            public void h(e4.f_2 event, float x, float y, int pointer) {
                P = b4.f_2.a(P - (x - lastX), 0, T);
                Q = b4.f_2.a(Q + (y - lastY), 0, U);
                lastX = x;
                lastY = y;
                x0();
            }
        });
        f = 1;
    }

    /** validate: lays the widget out now */
    public void t() {
        if (A && b != null) {
            Z(b.k, b.l);
        }
        w0();
    }

    /** validate, then the visual scroll takes the scroll at once */
    @Override
    public void x0() {
        if (A && b != null && (k != b.k || l != b.l)) {
            Z(b.k, b.l);
        }
        super.x0();
        R = P;
        S = Q;
        placeWidget();
    }

    @Override
    public float r() {
        return widget == null ? 0 : prefWidth(widget);
    }

    @Override
    public float c() {
        return widget == null ? 0 : prefHeight(widget);
    }

    @Override
    public void w0() {
        if (widget == null) {
            return;
        }
        float widgetWidth = Math.max(k, prefWidth(widget));
        float widgetHeight = Math.max(l, prefHeight(widget));
        E.a = 0;
        E.b = 0;
        E.c = k;
        E.d = l;
        T = Math.max(0, widgetWidth - k);
        U = Math.max(0, widgetHeight - l);
        P = b4.f_2.a(P, 0, T);
        Q = b4.f_2.a(Q, 0, U);
        widget.Z(widgetWidth, widgetHeight);
        placeWidget();
    }

    private void placeWidget() {
        if (widget != null) {
            widget.W(-R, -(U - S));
        }
    }

    @Override
    public void x(float delta) {
        super.x(delta);
        if (R != P || S != Q) {
            x0();
        }
    }
}
