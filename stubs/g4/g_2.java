// Stand-in for libGDX scene2d.ui ImageButton: a button holding an image (style p = image up, q = image checked).
package g4;

public class g_2 extends b_2 {
    public final f_2 image;

    public g_2(a_2 style) {
        super(style);
        image = new f_2();
        image.l0(i4.b0_2.fit);
        y0(image);
        updateImage();
        Z(r(), c());
    }

    void updateImage() {
        a_2 imageStyle = (a_2) style;
        h4.g_2 drawable = q0 && imageStyle.q != null ? imageStyle.q : imageStyle.p;
        if (drawable != null) {
            image.k0(drawable);
        }
    }

    @Override
    void setChecked(boolean checked, boolean fireEvent) {
        super.setChecked(checked, fireEvent);
        updateImage();
    }

    /** ImageButtonStyle (p = image up, q = image checked) */
    public static class a_2 extends b_2.a_2 {
        public h4.g_2 p, q;

        public a_2() {
        }

        public a_2(b_2.a_2 style) {
            super(style);
        }
    }
}
