package app.ui;

import android.util.DisplayMetrics;

import app.core2.AppContext;

/**
 * Helper class for getting the size of the screen of the current device.
 */
public final class ScreenSize {

  public final int width;
  public final int height;
  public final int densityDpi;

  public ScreenSize(int width, int height, int densityDpi) {
    this.width = width;
    this.height = height;
    this.densityDpi = densityDpi;
  }

  /**
   * @return The screen size in DP.
   */
  public static ScreenSize current() {
    DisplayMetrics dm = AppContext.getContext().getResources().getDisplayMetrics();
    // Pixels are divided by density and truncated, e.g. 1080 px at density 2.625 gives 411 dp;
    // densityDpi stays raw.
    return new ScreenSize(
        (int) (dm.widthPixels / dm.density), (int) (dm.heightPixels / dm.density), dm.densityDpi);
  }
}
