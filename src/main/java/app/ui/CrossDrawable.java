/*
 * Draws an X on top of an oval. The shape is drawn first with the paint it is given. Then two
 * diagonal lines, in the drawable's own paint, cross its middle region.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.Shape;

/**
 * Overlay drawable that shows an X.
 */
public final class CrossDrawable extends ShapeDrawable {
  public final Paint paint;

  public CrossDrawable(OvalShape shape, Paint paint) {
    super(shape);
    this.paint = paint;
  }

  @Override public final void onDraw(Shape shape, Canvas canvas, Paint paint) {
    super.onDraw(shape, canvas, paint);
    // The inset is 30% of each dimension. For a 100 by 60 shape, left is 30, right 70, top 18 and
    // bottom 42.
    int left = (int) (shape.getWidth() * 0.3f);
    int right = (int) shape.getWidth() - left;
    int top = (int) (shape.getHeight() * 0.3f);
    int bottom = (int) shape.getHeight() - top;
    canvas.drawLine(left, top, right, bottom, this.paint);
    canvas.drawLine(left, bottom, right, top, this.paint);
  }
}
