// Stand-in for libGDX TextureRegionDrawable (h = region; minimum size from the region).
package h4;

public class m_2 extends c_2 {
    public o3.b0_2 h;

    public m_2() {
    }

    public m_2(o3.b0_2 region) {
        i(region);
    }

    public m_2(m_2 drawable) {
        super(drawable);
        h = drawable.h;
    }

    /** setRegion */
    public void i(o3.b0_2 region) {
        h = region;
        if (region != null) {
            minWidth = region.f;
            minHeight = region.g;
        }
    }
}
