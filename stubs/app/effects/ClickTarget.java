// Stands in for the AppBrain SDK's click target: the view that shows the pressed state when an ad's body is tapped.
package app.effects;

import android.view.View;

public final class ClickTarget {
    public final View view;

    public ClickTarget(View view) {
        this.view = view;
    }

    /** Shows the pressed state on the target (if any) for a moment. */
    public void flash() {
        if (view != null) {
            view.setPressed(true);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setPressed(false);
                }
            }, 100L);
        }
    }
}
