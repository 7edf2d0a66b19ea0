package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import views.ClickTarget;

/**
 * An OnClickListener that toggles some margins on a view.
 */
public final class ToggleMarginClickListener implements View.OnClickListener {
  public final View view;
  public final ClickTarget layoutHelper;
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public ToggleMarginClickListener(ImageView view, ClickTarget layoutHelper,
        int left, int top, int right, int bottom) {
    this.view = view;
    this.layoutHelper = layoutHelper;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public void onClick(View unusedView) {
    // Only the left margin decides the state, and the cast requires MarginLayoutParams. If left is
    // 0, every click reapplies the margins, because the left margin stays 0.
    int margin = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
    // If the margin is 0, set to the specified margin, otherwise set to
    // 0.
    if (margin != 0) {
      ClickTarget.setMargins(view, 0, 0, 0, 0, null);
      return;
    }
    ClickTarget.setMargins(view, left, top, right, bottom, null);
  }
}
