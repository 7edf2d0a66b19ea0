// Stands in for the AppBrain SDK's layout helper (wrap: a view centred in a RelativeLayout).
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

public final class LayoutFactory {
    /** Puts the view in a new RelativeLayout, centred unless params are given. */
    public static RelativeLayout wrap(View view, RelativeLayout.LayoutParams params) {
        RelativeLayout layout = new RelativeLayout(view.getContext());
        if (params == null) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        layout.addView(view, params);
        return layout;
    }
}
