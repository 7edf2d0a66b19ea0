// Stands in for the AppBrain SDK's click-feedback layout helper: it holds the layout a pressed view lives in and moves a view's margins (without animating).
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ClickTarget {
    public final ViewGroup container;

    public ClickTarget(ViewGroup container) {
        this.container = container;
    }

    /** Sets the view's margins and lays it out again; the last argument is unused. */
    public static void setMargins(View view, int left, int top, int right, int bottom, Object unused) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }
}
