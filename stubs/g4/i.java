// Stand-in for libGDX scene2d.ui Label: text measured with the style's font (x = text, o0 = setText, l0 = setAlignment, m0 = setFontScale, L/M = font scale x/y).
package g4;

public class i extends Widget {
    /** shared layout helper; only referenced */
    public static final Object H = new Object();

    public a_2 u;
    public final StringBuilder x = new StringBuilder();
    public int labelAlign = 8, lineAlign = 8;
    public float L = 1, M = 1;

    public i(CharSequence text, a_2 style) {
        if (style == null) {
            throw new IllegalArgumentException("style cannot be null.");
        }
        u = style;
        if (text != null) {
            x.append(text);
        }
        Z(r(), c());
    }

    /** setText */
    public void o0(CharSequence text) {
        if (text == null) {
            text = "";
        }
        if (x.toString().contentEquals(text)) {
            return;
        }
        x.setLength(0);
        x.append(text);
        j0();
    }

    /** setAlignment(labelAlign, lineAlign) */
    public void l0(int labelAlign, int lineAlign) {
        this.labelAlign = labelAlign;
        this.lineAlign = lineAlign;
        v0();
    }

    /** setFontScale */
    public void m0(float scale) {
        L = scale;
        M = scale;
        j0();
    }

    @Override
    public float r() {
        // A style without a font gives a width of 0 here, whereas libGDX Label throws at
        // construction when the style has no font.
        float width = u.a == null ? 0 : u.a.width(x) * L;
        if (u.c != null) {
            width = Math.max(width + u.c.h() + u.c.c(), u.c.a());
        }
        return width;
    }

    @Override
    public float c() {
        float height = u.a == null ? 0 : u.a.height(x) * M;
        if (u.c != null) {
            height = Math.max(height + u.c.d() + u.c.g(), u.c.b());
        }
        return height;
    }

    @Override
    public void D(o3.l_2 batch, float parentAlpha) {
        super.D(batch, parentAlpha);
        // Only the background is drawn; the text itself is never drawn here, unlike libGDX Label.
        if (u.c != null) {
            u.c.f(batch, i_2, j, k, l);
        }
    }

    /** LabelStyle (a = font, b = font colour, c = background) */
    public static class a_2 {
        public o3.b_2 a;
        public n3.a_2 b;
        public h4.g_2 c;

        public a_2() {
        }

        public a_2(n3.a_2 fontColor, o3.b_2 font) {
            a = font;
            b = fontColor;
        }

        public a_2(a_2 style) {
            a = style.a;
            if (style.b != null) {
                b = new n3.a_2(style.b);
            }
            c = style.c;
        }
    }
}
