// Stand-in for libGDX NinePatchDrawable.
package h4;

public class j_2 extends c_2 {
    public j_2() {
    }

    public j_2(j_2 drawable) {
        super(drawable);
    }
}
