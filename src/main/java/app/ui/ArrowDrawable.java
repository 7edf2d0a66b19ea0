/*
 * Draws two identical open chevrons with a stroked paint in the theme's light text color. The
 * constructor builds one chevron that points right. Each bounds change copies that chevron into a
 * second path, shifted right by the bounds width, and draw strokes both. Requests to change alpha
 * or the color filter are ignored.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class ArrowDrawable extends Drawable {
  public final Paint paint;
  public final Path outlinePath = new Path();
  public final Path offsetPath = new Path();

  public ArrowDrawable(
      AdLayouts.TextAd screenItem, int strokeWidth, int centerX, int arrowSize, int centerY) {
    paint = new Paint();
    paint.setColor(screenItem.palette.textColorLight);
    paint.setStrokeWidth(strokeWidth);
    paint.setStrokeJoin(Paint.Join.MITER);
    paint.setStyle(Paint.Style.STROKE);

    // The tip sits at (centerX, centerY) and each arm reaches arrowSize back to the left. For
    // example, center (50, 50) with size 10 gives the path (40, 40) to (50, 50) to (40, 60).
    outlinePath.moveTo(centerX - arrowSize, centerY - arrowSize);
    outlinePath.lineTo(centerX, centerY);
    outlinePath.lineTo(centerX - arrowSize, centerY + arrowSize);
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.drawPath(outlinePath, paint);
    // Until the first bounds change, offsetPath is empty, so only one chevron appears.
    canvas.drawPath(offsetPath, paint);
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  @Override
  public final void setAlpha(int alpha) {}

  @Override
  public final void setColorFilter(ColorFilter cf) {}

  @Override
  public final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // The shifted copy is written into offsetPath and outlinePath itself is left unchanged, so
    // repeated bounds changes do not add up.
    outlinePath.offset(bounds.width(), 0, offsetPath);
  }
}
