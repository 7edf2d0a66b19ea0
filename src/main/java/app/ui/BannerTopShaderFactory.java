/*
 * Supplies the banner button's vertical gradient, rebuilt at its current height, using the same
 * stop positions as the row shader.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class BannerTopShaderFactory extends ShapeDrawable.ShaderFactory {
    public BannerTopShaderFactory() {
    }

    @Override
    public final Shader resize(int width, int height) {
        // Colors change across the first 4%, stay flat to 80%, then return to the first color at
        // the bottom.
        return new LinearGradient(0f, 0f, 0f, height,
                new int[]{-10908144, -6372760, -8343745, -8343745, -10908144},
                new float[]{0f, 0.02f, 0.04f, 0.8f, 1f}, Shader.TileMode.CLAMP);
    }
}
