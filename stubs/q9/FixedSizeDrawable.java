// Stands in for the AppBrain SDK's gradient drawable base: its background paint shades from the top colour to the bottom colour over the bounds.
package q9;

import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public abstract class FixedSizeDrawable extends Drawable {
    public final int topColor;
    public final int bottomColor;
    public final Paint backgroundPaint = new Paint();

    public FixedSizeDrawable(int topColor, int bottomColor) {
        this.topColor = topColor;
        this.bottomColor = bottomColor;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        backgroundPaint.setShader(new LinearGradient(0, bounds.top, 0, bounds.bottom,
                topColor, bottomColor, Shader.TileMode.CLAMP));
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        backgroundPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
