// Stand-in for libGDX TiledDrawable (a region drawable repeated over the area).
package h4;

public class n_2 extends m_2 {
    public n_2() {
    }

    public n_2(o3.b0_2 region) {
        super(region);
    }

    public n_2(n_2 drawable) {
        super(drawable);
    }
}
