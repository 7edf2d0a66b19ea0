// Stands in for the AppBrain SDK's ad card tap: a tap on the card body acts as a tap on its action button.
package app.ui;

import android.view.View;

import app.effects.ClickTarget;

public final class CardClickHandler implements View.OnClickListener {
    public final View button;
    public final ClickTarget target;
    public final int left, top, right, bottom;

    public CardClickHandler(View button, ClickTarget target, int left, int top, int right, int bottom) {
        this.button = button;
        this.target = target;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void onClick(View view) {
        target.flash();
        button.performClick();
    }
}
