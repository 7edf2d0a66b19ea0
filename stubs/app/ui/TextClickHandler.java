// Stands in for the AppBrain SDK's banner content tap: it acts as a tap on the banner's button (the row that holds the label).
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.effects.ClickTarget;

public final class TextClickHandler implements View.OnClickListener {
    public final TextView label;
    public final ClickTarget target;

    public TextClickHandler(TextView label, ClickTarget target) {
        this.label = label;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.flash();
        if (target.view != null) {
            target.view.performClick();
        }
    }
}
