// Stands in for the AppBrain SDK's shape factory: button backgrounds with border, fill and pressed fill, and a pressed state over a shape.
package app.drawables;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;

public final class ShapeFactory {
    public static RoundedBorderDrawable createBorder(int borderColor, int fillColor, int pressedColor, float strokeWidth, float cornerRadius) {
        RoundedBorderDrawable drawable = new RoundedBorderDrawable();
        drawable.addState(new int[] {android.R.attr.state_pressed}, shape(borderColor, pressedColor, strokeWidth, cornerRadius));
        drawable.addState(new int[0], shape(borderColor, fillColor, strokeWidth, cornerRadius));
        return drawable;
    }

    /** The shape, dimmed while pressed. */
    public static StateListDrawable createStateList(ShapeDrawable shape) {
        StateListDrawable drawable = new StateListDrawable();
        Drawable pressed = shape.getConstantState().newDrawable().mutate();
        pressed.setAlpha(0xaa);
        drawable.addState(new int[] {android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[0], shape);
        return drawable;
    }

    private static GradientDrawable shape(int borderColor, int fillColor, float strokeWidth, float cornerRadius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fillColor);
        shape.setStroke(Math.round(strokeWidth), borderColor);
        shape.setCornerRadius(cornerRadius);
        return shape;
    }
}
