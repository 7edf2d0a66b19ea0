// Stands in for the AppBrain SDK's alert styling helper: the slider bar's background (fill with a thin border) and the slider bars now shown.
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core2.AppContext;

public final class AlertStyles {
    public static ArrayList<WeakReference<View>> sliders;

    public static Drawable createBackground(int fill, int border) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setStroke(AppContext.scale(1f), border);
        return drawable;
    }
}
