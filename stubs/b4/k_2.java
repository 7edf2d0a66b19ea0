// Stand-in for libGDX Rectangle (a, b = x, y; c, d = width, height).
package b4;

public class k_2 {
    public float a, b, c, d;

    public k_2() {
    }

    public k_2(float x, float y, float width, float height) {
        a = x;
        b = y;
        c = width;
        d = height;
    }
}
