/*
 * Defines a screen that runs inside a host, which supplies the activity, the arguments, closing
 * and the closed state. ScreenHolder picks the concrete screen from the "screen" argument, builds
 * its view, and forwards pause, resume and destroy to it. Creation, failure and dismissal events
 * are dispatched under the "aid" argument. closeReported makes sure a dismissal is reported at
 * most once per screen, and only after the host says it is closed. wrapInCard is a static helper
 * that gives a view a minimum width, either a stroked border frame or a rounded background, and
 * padding sized to the screen.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.core2.AppDialogs;
import app.core2.Callback;
import app.compat.DimensUtil;
import app.core2.Log2;
import app.core2.ThreadUtils;
import app.theme.BorderStyles;

// Base class for all app screens (interstitial, offerwall, etc.)
public abstract class BaseScreen {

  public interface ScreenHost {
    boolean isReady();

    boolean isFinishing();

    void close();

    Activity getActivity();

    Bundle getArguments();

    boolean isClosed();
  }

  public final ScreenHost host;

  /**
   * Called with each screen that is created fresh, but not when a screen is restored from saved
   * state.
   */
  public static Callback<BaseScreen> createdListener;

  public final ContextThemeWrapper context;
  /**
   * Set by reportDismissed so that later pause or destroy calls do not dispatch DISMISSED a second
   * time.
   */
  public boolean closeReported;

  public BaseScreen(ScreenHost host) {
    this.host = host;
    Activity activity = host.getActivity();
    context = new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light);
    // getScreenName runs here from the superclass constructor, before the subclass's fields are
    // initialized, so implementations must not depend on those fields.
    new EventLog.Entry(14, getScreenName() + "_create").send();
  }

  public boolean isAppPopup() {
    // AdSlot screens are the only ones treated as app popups, which gives them the short grace
    // period in ScreenHolder.isAlive.
    return this instanceof AdSlot;
  }

  public abstract String getScreenName();

  public final boolean isHostClosed() {
    return host.isClosed();
  }

  /**
   * Cancelable screens make ScreenHolder.isAlive return true no matter how long they have been
   * shown.
   */
  public boolean isCancelable() {
    return false;
  }

  public View getOverlayView() {
    return null;
  }

  public void close() {
    if (!host.isClosed()) {
      host.close();
    }
  }

  public abstract View createView(Bundle args, Bundle savedState);

  public void onRestoreState(Bundle state) {}

  public void onResume() {}

  public void onPause() {}

  public void onDestroy() {}

  public final Activity getActivity() {
    return host.getActivity();
  }

  public static void reportDismissed(BaseScreen screen) {
    // A DISMISSED event is reported only once the host is closed, and only once per screen. Both
    // pause and destroy call this, so whichever of them runs first after the close does the
    // reporting.
    if (!screen.closeReported && screen.isHostClosed()) {
      screen.closeReported = true;
      EventListeners.dispatchEvent(screen.getAid(), EventListeners.ScreenEvent.DISMISSED);
    }
  }

  public final int getAid() {
    // Returns -1 when the arguments have no "aid" entry.
    return host.getArguments().getInt("aid", -1);
  }

  public static RelativeLayout wrapInCard(View view) {
    view.setMinimumWidth(DimensUtil.scale(288));

    // Border styles other than 0 and 1 wrap the view in a stroked frame
    int borderStyle = ThemeConfig.get().borderStyle;
    FrameLayout borderFrame;
    // Border styles 0 and 1 take the else branch and keep the view's own background.
    if (borderStyle != 0 && borderStyle != 1) {
      int borderColor = ThemeConfig.get().borderColor;
      int borderWidth = DimensUtil.scale(BorderStyles.widthDp(borderStyle));
      ViewGroup.MarginLayoutParams params =
          new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      // The margins equal the stroke width, so the wrapped view sits inside the border instead of
      // under it.
      params.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
      GradientDrawable border = new GradientDrawable();
      border.setStroke(borderWidth, borderColor);
      // The corners are rounded by a quarter of the stroke width; for example, an 8 px border
      // gives a radius of 2.0.
      border.setCornerRadius(borderWidth / 4.0F);
      borderFrame = new FrameLayout(view.getContext());
      AppDialogs.styler().apply(borderFrame, border);
      borderFrame.addView(view, params);
    } else {
      borderFrame = null;
    }

    if (borderFrame != null) {
      view = borderFrame;
    } else {
      Drawable background = view.getBackground();
      GradientDrawable gd = null;
      // For a layered background, only the first layer is inspected and rounded.
      if (background instanceof LayerDrawable) {
        LayerDrawable ld = (LayerDrawable) background;
        if (ld.getNumberOfLayers() > 0) {
          background = ld.getDrawable(0);
        }
      }
      // A plain color is replaced by a GradientDrawable of the same color, because only
      // GradientDrawable can take the corner radius set below.
      if (background instanceof ColorDrawable) {
        gd = new GradientDrawable();
        gd.setColor(((ColorDrawable) background).getColor());
        AppDialogs.styler().apply(view, gd);
      } else if (background instanceof GradientDrawable) {
        // An existing GradientDrawable is changed in place instead of being replaced.
        gd = (GradientDrawable) background;
      }

      if (gd != null) {
        gd.setCornerRadius(DimensUtil.scale(2));
      }
    }

    int horizontalMargin;
    // Large screens get 32 dp, a smallest width of 360 dp or more gets 16 dp, and anything smaller
    // gets 8 dp. Despite its name, the value pads all four sides.
    if (ThreadUtils.isLargeScreen(view.getContext())) {
      horizontalMargin = DimensUtil.scale(32);
    } else if (view.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360) {
      horizontalMargin = DimensUtil.scale(16);
    } else {
      horizontalMargin = DimensUtil.scale(8);
    }
    RelativeLayout cardWrapper = LayoutFactory.wrap(view, null);
    cardWrapper.setPadding(
        horizontalMargin, horizontalMargin, horizontalMargin, horizontalMargin);

    return cardWrapper;
  }

  // Holds the screen shown in a host and forwards the host's lifecycle to it
  public static final class ScreenHolder {

    public ScreenHost host;

    public BaseScreen screen;

    /**
     * Elapsed realtime in ms from first creation, read back from "StartTime" on restore so the
     * popup grace period stays tied to the original creation.
     */
    public long startTime;

    public final View create(ScreenHost host, Bundle savedInstanceState) {
      this.host = host;
      // When the SDK is disabled, the screen stays null, so pause and destroy do nothing and
      // resume closes the host.
      if (!SdkState.instance.isEnabled()) {
        EventListeners.dispatchEvent(
            host.getArguments().getInt("aid", -1), EventListeners.ScreenEvent.CREATION_FAILED);
        screen = null;
        return new View(host.getActivity());
      }
      // A host that is finishing gets a blank view without any event being dispatched.
      if (host.isFinishing()) {
        screen = null;
        return new View(host.getActivity());
      }
      String name = host.getArguments().getString("screen");
      // The "screen" argument picks the class; an unknown name or a missing argument leads to
      // CREATION_FAILED.
      if ("interstitial".equals(name)) {
        screen = new InterstitialScreen(host);
      } else if ("offerwall".equals(name)) {
        screen = new OfferwallFragment(host);
      } else if ("app_popup".equals(name)) {
        screen = new AdSlot(host);
      } else if ("redirect".equals(name)) {
        screen = new RedirectScreen(host);
      } else {
        screen = null;
      }

      if (screen == null) {
        EventListeners.dispatchEvent(
            host.getArguments().getInt("aid", -1), EventListeners.ScreenEvent.CREATION_FAILED);
        screen = null;
        return new View(host.getActivity());
      }

      View view = null;
      try {
        view = screen.createView(host.getArguments(), savedInstanceState);
      } catch (Exception e) {
        Log2.logWarn("Creating AppBrainScreen", e);
      }

      if (view == null) {
        EventListeners.dispatchEvent(
            host.getArguments().getInt("aid", -1), EventListeners.ScreenEvent.CREATION_FAILED);
        screen = null;
        return new View(host.getActivity());
      }

      // A null saved state means a fresh creation, so the created listener and the CREATED event
      // fire only then, not on restore.
      if (savedInstanceState == null) {
        startTime = SystemClock.elapsedRealtime();
        if (createdListener != null) {
          createdListener.accept(screen);
        }
        EventListeners.dispatchEvent(
            host.getArguments().getInt("aid", -1), EventListeners.ScreenEvent.CREATED);
      } else {
        // Bundle.getLong returns 0 when the key is missing, which would put startTime far in the
        // past.
        startTime = savedInstanceState.getLong("StartTime");
      }
      return view;
    }

    public final boolean isAlive() {
      if (screen == null) {
        return false;
      }
      if (screen.isCancelable()) {
        return true;
      }
      // Allow Non-Cancelleable just for first seconds in some cases.
      if (screen.isAppPopup()
          && (SystemClock.elapsedRealtime() < startTime + AppSettings.getInt(3000, "bbt"))) {
        return true;
      }
      return false;
    }

    public final void pause() {
      if (screen != null) {
        // Dismissal is checked before onPause, so a host that is already closed gets its event
        // even if onPause fails.
        reportDismissed(screen);
        new EventLog.Entry(14, "pause_" + screen.getScreenName()).send();
        screen.onPause();
      }
    }

    public final void resume() {
      if (screen == null) {
        // The debug check expects a missing screen only while the SDK is disabled; the host is
        // closed either way.
        Log2.checkDebug(
            "Resume AppBrainScreen without screen set while SDK enabled",
            !SdkState.instance.isEnabled());
        host.close();
      } else {
        new EventLog.Entry(14, "resume_" + screen.getScreenName()).send();
        screen.onResume();
      }
    }

    public final void destroy() {
      if (screen != null) {
        reportDismissed(screen);
        new EventLog.Entry(14, "destroy_" + screen.getScreenName()).send();
        screen.onDestroy();
      }
    }
  }
}
