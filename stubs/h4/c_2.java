// Stand-in for libGDX BaseDrawable (paddings and minimum size; tint when made through Skin.newDrawable).
package h4;

public class c_2 implements g_2 {
    public float leftWidth, rightWidth, topHeight, bottomHeight, minWidth, minHeight;
    public n3.a_2 tint;

    public c_2() {
    }

    public c_2(g_2 drawable) {
        leftWidth = drawable.h();
        rightWidth = drawable.c();
        topHeight = drawable.g();
        bottomHeight = drawable.d();
        minWidth = drawable.a();
        minHeight = drawable.b();
        // Copies a tint, a field libGDX's BaseDrawable lacks, and keeps no name.
        if (drawable instanceof c_2 && ((c_2) drawable).tint != null) {
            tint = new n3.a_2(((c_2) drawable).tint);
        }
    }

    @Override
    public void f(o3.l_2 batch, float x, float y, float width, float height) {
    }

    @Override
    public float a() {
        return minWidth;
    }

    @Override
    public float b() {
        return minHeight;
    }

    @Override
    public float h() {
        return leftWidth;
    }

    @Override
    public float c() {
        return rightWidth;
    }

    @Override
    public float d() {
        return bottomHeight;
    }

    @Override
    public float g() {
        return topHeight;
    }
}
