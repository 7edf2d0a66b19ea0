// Stand-in for libGDX Viewport: the world is the screen size (a = camera, b, c = world width/height).
package l4;

import com.badlogic.gdx.graphics.OrthographicCamera;

public class a_2 {
    public final OrthographicCamera a = new OrthographicCamera();
    public float b = 480f, c = 800f;
    public int screenWidth = 480, screenHeight = 800;

    public a_2() {
    }

    /** update(screenWidth, screenHeight) */
    public void a(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        b = width;
        c = height;
        a.viewportWidth = b;
        a.viewportHeight = c;
        a.b();
    }

    /** unproject(screenCoords): screen pixels (y down) to world units (y up), in place. */
    public b4.l_2 unproject(b4.l_2 screen) {
        screen.a = screen.a * b / screenWidth;
        screen.b = (screenHeight - screen.b) * c / screenHeight;
        return screen;
    }
}
