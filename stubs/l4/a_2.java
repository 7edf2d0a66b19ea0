// Stand-in for libGDX Viewport (b, c = world width/height); minimal E1 version, E2 extends it.
package l4;

public class a_2 {
    public float b = 480f, c = 800f;

    public a_2() {
    }

    /** update(screenWidth, screenHeight) */
    public void a(int width, int height) {
        b = width;
        c = height;
    }
}
