// Stand-in for libGDX scene2d Drawable (f = draw; a, b = min width, height; h, c, d, g = left, right, bottom, top widths).
package h4;

public interface g_2 {
    void f(o3.l_2 batch, float x, float y, float width, float height);

    float a();

    float b();

    float h();

    float c();

    float d();

    float g();
}
