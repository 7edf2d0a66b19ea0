/*
 * Fixed-size drawable that fills its canvas with the inherited background paint and then draws a
 * filled curved shape. The shape is rebuilt from the bounds on every setBounds call, and arcPath
 * is null until then, so draw must not run before bounds are set.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import q9.FixedSizeDrawable;

public final class CurvedTabDrawable extends FixedSizeDrawable {
    public final AdLayouts.Scale dimens;
    public final Paint paint = new Paint(1);
    public Path arcPath;

    public CurvedTabDrawable(int width, int height, AdLayouts.TextAd tab, AdLayouts.Scale scale) {
        super(width, height);
        this.dimens = scale;
        paint.setColor(tab.palette.iconColorLight);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPaint(backgroundPaint);
        canvas.drawPath(arcPath, paint);
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        arcPath = new Path();
        arcPath.moveTo(left, bottom);
        Path path = arcPath;
        AdLayouts.Scale scale = dimens;
        // Oval reaching past both sides, so the upper half forms a rounded tab
        RectF oval = new RectF(left - scale.pxf(30.0f), top - scale.pxf(50.0f), right + scale.pxf(30.0f), top + (((bottom - top) * 2) / 3));
        // The oval's bottom sits two thirds of the way down the bounds, using integer division: a
        // height of 100 gives top + 66. The arc starts at the oval's 180 degree point and sweeps
        // back 180 degrees.
        path.arcTo(oval, 180.0f, -180.0f);
        arcPath.lineTo(right, bottom);
        arcPath.lineTo(left, bottom);
    }

    private static final class Scale {
    }
}
