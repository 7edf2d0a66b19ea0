// Stand-in for libGDX Vector2 (a, b = x, y; c = the zero vector).
package b4;

public class l_2 {
    public static final l_2 c = new l_2(0, 0);

    public float a, b;

    public l_2() {
    }

    public l_2(float x, float y) {
        a = x;
        b = y;
    }
}
