// Stands in for the AppBrain SDK's ad row tap: a tap on the row acts as a tap on its action button.
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core2.LabelTextView;
import app.effects.ClickTarget;

public final class ContainerClickHandler implements View.OnClickListener {
    public final TextView action;
    public final LabelTextView copy;
    public final RelativeLayout layout;
    public final ClickTarget target;

    public ContainerClickHandler(TextView action, LabelTextView copy, RelativeLayout layout, ClickTarget target) {
        this.action = action;
        this.copy = copy;
        this.layout = layout;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.flash();
        action.performClick();
    }
}
