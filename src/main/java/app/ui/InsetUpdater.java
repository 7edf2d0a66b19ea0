/*
 * On every global layout, centers layer 1 of the screen's layered drawable on the text view. Once
 * the text view has a visible rect, the layer is made fully opaque. If the container is visible
 * too, the layer's insets are set so that it fills a 300 dp square around the text's center,
 * measured inside the container. If the text view is not visible, nothing changes.
 */
package app.ui;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.compat.DimensUtil;

public final class InsetUpdater implements ViewTreeObserver.OnGlobalLayoutListener {
  public final TextView textView;
  public final InterstitialScreen screen;

  public InsetUpdater(InterstitialScreen screen, TextView textView) {
    this.screen = screen;
    this.textView = textView;
  }

  @Override
  public final void onGlobalLayout() {
    Rect textRect = new Rect();
    Point offset = new Point();
    if (textView.getGlobalVisibleRect(textRect, offset)) {
      int textCenterX = textRect.centerX();
      int textCenterY = textRect.centerY();
      // The alpha is set as soon as the text is visible, even when the container check below fails
      // and the insets keep their old values.
      screen.layers.getDrawable(1).setAlpha(255);

      Rect containerRect = new Rect();
      Point containerOffset = new Point();
      if (screen.container.getGlobalVisibleRect(containerRect, containerOffset)) {
        // Relative offset
        textCenterX -= containerOffset.x;
        textCenterY -= containerOffset.y;

        // For example, with scale(300) = 600 px the half width is 300. In a 1080x1920 container
        // with the text centered at (540, 960), the insets are left 240, top 660, right 240 and
        // bottom 660. Near an edge, an inset can go negative.
        int halfWidth = DimensUtil.scale(300) / 2;
        int rightInset = containerRect.width() - (textCenterX + halfWidth);
        int bottomInset = containerRect.height() - (textCenterY + halfWidth);

        int leftInset = textCenterX - halfWidth;
        int topInset = textCenterY - halfWidth;

        screen.layers.setLayerInset(1, leftInset, topInset, rightInset, bottomInset);
      }
    }
  }
}
