/*
 * Builds a radial shadow shader for a shape. The shader is translucent black from the centre to
 * the inner edge of a border band, then fades to transparent at the radius, which is half the
 * width.
 */
package app.ui;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class RadialShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int borderWidth;

    public RadialShaderFactory(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    @Override
    public final Shader resize(int width, int height) {
        float radius = width / 2.0f;
        // Example: width 100 and borderWidth 10 give radius 50, so the fade starts at stop 1 -
        // 10/50 = 0.8.
        return new RadialGradient(width / 2, height / 2,
                radius,
                new int[]{0x90000000, 0x90000000, 0x00000000},
                new float[]{0, 1.0f - borderWidth / radius, 1}, Shader.TileMode.CLAMP);
    }
}
