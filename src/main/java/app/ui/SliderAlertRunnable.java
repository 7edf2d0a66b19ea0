/*
 * Adds a slider alert bar at the bottom of the activity's content frame: a message and a close "×"
 * on a themed row. The whole row is clickable when the alert is. It returns without adding a bar
 * if the activity is finishing, if the content view is not a FrameLayout, or if the frame already
 * holds a bar. Each bar is tracked weakly in AlertStyles.sliders and can slide up from below.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import proto.AppAlert;
import app.core2.AppContext;
import app.core2.AppDialogs;

public final class SliderAlertRunnable implements Runnable {
  public final Activity activity;
  public final AppAlert sliderData;
  public final boolean animate;

  public SliderAlertRunnable(Activity activity, AppAlert sliderData, boolean animate) {
    this.activity = activity;
    this.sliderData = sliderData;
    this.animate = animate;
  }

  @Override public final void run() {
    Activity activity = this.activity;
    if (activity.isFinishing()) {
      return;
    }
    // The bar needs a FrameLayout parent so that bottom gravity can place it.
    View content = activity.findViewById(android.R.id.content);
    FrameLayout parent = content instanceof FrameLayout ? (FrameLayout) content : null;
    if (parent == null) {
      return;
    }
    // Don't show slider twice.
    int childCount = parent.getChildCount();
    boolean shown = false;
    // Only direct children are checked for the slider tag that root receives below.
    for (int i = 0; i < childCount; i++) {
      Object tag = parent.getChildAt(i).getTag();
      if (tag != null && tag.equals("appbrain.internal.AppAlertSliderManager")) {
        shown = true;
        break;
      }
    }
    if (shown) {
      return;
    }

    AppAlert data = this.sliderData;
    int theme = data.theme;
    int textColor;
    int borderColor;
    int background;
    // Theme 0 is dark and theme 1 light, both with alpha 0xcc (about 80% opaque). Any other theme
    // leaves all three colors at 0, which is fully transparent.
    if (theme == 0) {
      background = 0xcc000000;
      borderColor = 0xcc444444;
      textColor = Color.WHITE;
    } else if (theme == 1) {
      background = 0xccffffff;
      borderColor = 0xccbbbbbb;
      textColor = Color.BLACK;
    } else {
      background = 0;
      borderColor = 0;
      textColor = 0;
    }

    // Used both as the row's minimum height and as the close button's width.
    int rowHeight = AppContext.scale(50f);
    TextView text = new TextView(activity);
    int padding = AppContext.scale(4f);
    int padding2 = AppContext.scale(16f);
    text.setPadding(padding2, padding, padding2, padding);
    text.setText(data.message);
    text.setTextColor(textColor);

    TextView closeView = new TextView(activity);
    closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
    closeView.setTextColor(textColor);
    AppDialogs.styler().apply(closeView, AlertStyles.createBackground(0, borderColor));
    closeView.setGravity(Gravity.CENTER);
    closeView.setText("\u00d7");
    closeView.setOnClickListener(new CloseClickListener(data));

    LinearLayout root = new LinearLayout(activity);
    root.setTag("appbrain.internal.AppAlertSliderManager");
    root.setOrientation(LinearLayout.HORIZONTAL);
    AppDialogs.styler().apply(root, AlertStyles.createBackground(background, borderColor));
    root.setBaselineAligned(false);
    root.setGravity(Gravity.CENTER_VERTICAL);
    root.setMinimumHeight(rowHeight);
    // Width 0 with weight 1 lets the text take all space the close button leaves.
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
        0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    root.addView(text, textParams);
    LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(
        rowHeight, ViewGroup.LayoutParams.MATCH_PARENT);
    root.addView(closeView, closeParams);
    // The close view has its own listener; the row gets one only for clickable alerts.
    if (data.isClickable()) {
      root.setOnClickListener(new ActionClickListener2(activity, data));
    }
    FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    rootParams.gravity = Gravity.BOTTOM;
    parent.addView(root, rootParams);
    if (AlertStyles.sliders == null) {
      AlertStyles.sliders = new ArrayList<>();
    }
    // A weak reference, so the list does not keep a removed bar alive.
    AlertStyles.sliders.add(new WeakReference<>(root));

    if (animate) {
      // Slides from one full own height below its place up to its place in 200 ms.
      Animation animation = new TranslateAnimation(
          Animation.RELATIVE_TO_SELF, 0,
          Animation.RELATIVE_TO_SELF, 0,
          Animation.RELATIVE_TO_SELF, 1,
          Animation.RELATIVE_TO_SELF, 0);
      animation.setDuration(200L);
      animation.setAnimationListener(new AnimationEndListener());
      root.startAnimation(animation);
    }
  }
}
