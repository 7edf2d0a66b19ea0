/*
 * Supplies a ShapeDrawable with a top-to-bottom linear gradient over the stored colors.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public GradientShaderFactory(int[] iArr) {
        this.colors = iArr;
    }

    @Override
    public final Shader resize(int i, int i2) {
        // Width is ignored. Null positions space the colors evenly down the height i2, and CLAMP
        // repeats the end colors beyond it.
        return new LinearGradient(0.0f, 0.0f, 0.0f, i2, this.colors, (float[]) null, Shader.TileMode.CLAMP);
    }
}
