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

    /** A full-screen dialog window with a transparent background, as the SDK's modal screens use. */
    public static void prepareDialog(android.app.Dialog dialog) {
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** The SDK's registered layouts (touching it loads the class). */
    public static final java.util.List layouts = new java.util.ArrayList();

    /** Whether the SDK is set up (its state initialized). */
    public static boolean isReady() {
        return SdkState.instance.isEnabled();
    }
}
