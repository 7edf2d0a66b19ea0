// Stand-in for libGDX scene2d.ui TextButton: a button holding a label in the style's font.
package g4;

public class a0_2 extends b_2 {
    public final i label;

    public a0_2(String text, a_2 style) {
        super(style);
        i.a_2 labelStyle = new i.a_2();
        labelStyle.a = style.p;
        labelStyle.b = style.q;
        label = new i(text, labelStyle);
        label.l0(1, 1);
        y0(label).e().m();
        Z(r(), c());
    }

    /** getText */
    public CharSequence getText() {
        return label.x;
    }

    /** setText */
    public void setText(String text) {
        label.o0(text);
    }

    @Override
    public void D(o3.l_2 batch, float parentAlpha) {
        a_2 textStyle = (a_2) style;
        n3.a_2 fontColor = r0 && textStyle.r != null ? textStyle.r : textStyle.q;
        if (fontColor != null) {
            label.u.b = fontColor;
        }
        super.D(batch, parentAlpha);
    }

    /** TextButtonStyle (p = font, q = font colour, r = disabled font colour) */
    public static class a_2 extends b_2.a_2 {
        public o3.b_2 p;
        public n3.a_2 q, r;

        public a_2() {
        }

        public a_2(a_2 style) {
            super(style);
            p = style.p;
            q = style.q;
            r = style.r;
        }
    }
}
