// Stand-in for libGDX scene2d.ui Button: a table whose click fires a change event (q0 = checked, r0 = disabled; P0 = setChecked).
package g4;

public class b_2 extends z_2 {
    public a_2 style;
    public boolean q0;
    public boolean r0;
    public final h4.b_2 clickListener;

    public b_2(a_2 style) {
        f = 1;
        this.style = style;
        clickListener = new h4.b_2() {
            @Override
            public void clicked(e4.f_2 event, float x, float y) {
                if (r0) {
                    return;
                }
                setChecked(!q0, true);
            }
        };
        z(clickListener);
        Z(r(), c());
    }

    public b_2() {
        this((a_2) null);
    }

    public b_2(e4.b_2 actor, a_2 style) {
        this(style);
        y0(actor);
        Z(r(), c());
    }

    /** setStyle */
    public void R0(a_2 style) {
        // Accepts null; libGDX's setStyle rejects a null style.
        this.style = style;
        v0();
    }

    /** setChecked */
    public void P0(boolean checked) {
        // libGDX fires a change event here by default; this stub never does.
        setChecked(checked, false);
    }

    void setChecked(boolean checked, boolean fireEvent) {
        // No button group veto here, unlike libGDX.
        if (q0 == checked) {
            return;
        }
        q0 = checked;
        if (fireEvent) {
            h4.d_2.a_2 changeEvent = i4.y_2.c(h4.d_2.a_2.class);
            if (G(changeEvent)) {
                q0 = !checked;
            }
            i4.y_2.a(changeEvent);
        }
    }

    /** isPressed */
    public boolean isPressed() {
        return clickListener.isVisualPressed();
    }

    /** isOver */
    public boolean isOver() {
        return clickListener.over;
    }

    /** The drawable for the current state: disabled, pressed, checked, over, up. */
    public h4.g_2 currentBackground() {
        if (style == null) {
            return null;
        }
        if (r0 && style.e != null) {
            return style.e;
        }
        if (isPressed() && style.b != null) {
            return style.b;
        }
        if (q0 && style.c != null) {
            return style.c;
        }
        if (isOver() && style.d != null) {
            return style.d;
        }
        return style.a;
    }

    @Override
    public float r() {
        // Only the up drawable is measured; libGDX also counts the down and checked drawables.
        float width = super.r();
        if (style != null && style.a != null) {
            width = Math.max(width, style.a.a());
        }
        return width;
    }

    @Override
    public float c() {
        float height = super.c();
        if (style != null && style.a != null) {
            height = Math.max(height, style.a.b());
        }
        return height;
    }

    @Override
    public void D(o3.l_2 batch, float parentAlpha) {
        x0();
        background = currentBackground();
        super.D(batch, parentAlpha);
    }

    /** ButtonStyle (a up, b down, c checked, d over, e disabled) */
    public static class a_2 {
        public h4.g_2 a, b, c, d, e;

        public a_2() {
        }

        public a_2(h4.g_2 up, h4.g_2 down, h4.g_2 checked) {
            a = up;
            b = down;
            c = checked;
        }

        public a_2(a_2 style) {
            a = style.a;
            b = style.b;
            c = style.c;
            d = style.d;
            e = style.e;
        }
    }
}
