// Stands in for the AppBrain SDK's fixed-size drawable base: a drawable with an intrinsic size and a background paint (transparent unless set).
package q9;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class FixedSizeDrawable extends Drawable {
    public final int width;
    public final int height;
    public final Paint backgroundPaint = new Paint();

    public FixedSizeDrawable(int width, int height) {
        this.width = width;
        this.height = height;
        backgroundPaint.setColor(0);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        backgroundPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
