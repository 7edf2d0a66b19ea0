// Stand-in for libGDX OrthographicCamera, the viewport's camera (b() = update, f = combined matrix).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera {
    public float viewportWidth;
    public float viewportHeight;
    public final Matrix4 f = new Matrix4();

    /** update(): the combined matrix maps the world rectangle (0, 0, width, height) to the screen. */
    public void b() {
        f.d(0, viewportWidth, 0, viewportHeight, 0, 1);
    }
}
