// Stands in for the AppBrain SDK's speech-bubble notch: a triangle of the palette's light icon color, centred at centerX, pointing out of the top edge.
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Fills a notchWidth-wide triangle with its apex at x = centerX, offset pixels below the bounds'
 * top, and its base notchHeight lower.
 */
public final class NotchDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int notchWidth, notchHeight, centerX, offset, width, inset;

    public NotchDrawable(AdLayouts.ColorScheme palette, int notchWidth, int notchHeight, int centerX, int offset, int width, int inset) {
        paint.setColor(palette.iconColorLight);
        this.notchWidth = notchWidth;
        this.notchHeight = notchHeight;
        this.centerX = centerX;
        this.offset = offset;
        this.width = width;
        this.inset = inset;
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        float top = getBounds().top + offset;
        path.moveTo(centerX - notchWidth / 2f, top + notchHeight);
        path.lineTo(centerX, top);
        path.lineTo(centerX + notchWidth / 2f, top + notchHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
