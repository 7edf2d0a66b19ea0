/*
 * Shader factory that builds a new white radial gradient each time the shape is resized, with the
 * alpha fading from A0 to fully transparent across five stops.
 */
package app.ui;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Creates a white radial gradient that fades out from the center of the shape.
 */
public final class RadialGradientFactory extends ShapeDrawable.ShaderFactory {
    @Override
    public Shader resize(int width, int height) {
        final int[] colors = new int[5];
        final float[] stops = new float[5];
        colors[0] = 0xA0FFFFFF;
        colors[1] = 0x50FFFFFF;
        colors[2] = 0x28FFFFFF;
        colors[3] = 0x08FFFFFF;
        colors[4] = 0x00FFFFFF;
        stops[0] = 0;
        stops[1] = 0.3f;
        stops[2] = 0.56f;
        stops[3] = 0.82f;
        stops[4] = 1;

        // The center uses integer division and the radius uses width/2f, so width 101 gives center
        // x 50 and radius 50.5; height plays no part in the radius, and CLAMP keeps the
        // transparent outer color beyond it.
        return new RadialGradient(width / 2,
                height / 2,
                width / 2f,
                colors,
                stops,
                Shader.TileMode.CLAMP
        );
    }
}
