/*
 * Supplies the banner row's vertical gradient, rebuilt at the drawable's current height: thin
 * bands at the top, then a flat body.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class BannerBottomShaderFactory extends ShapeDrawable.ShaderFactory {
    public BannerBottomShaderFactory() {
    }

    @Override
    public final Shader resize(int width, int height) {
        // Stops 0–4% form the top bands, 4–80% stays flat, then it fades back; CLAMP holds the
        // edge colors beyond.
        return new LinearGradient(0f, 0f, 0f, height,
                new int[]{-14408668, -10000280, -12763586, -12763586, -14408668},
                new float[]{0f, 0.02f, 0.04f, 0.8f, 1f}, Shader.TileMode.CLAMP);
    }
}
