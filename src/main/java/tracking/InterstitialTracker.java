package tracking;

import android.app.Activity;

import ads.GameConfig;

/**
 * Cross-promotion icon placed in the top-right corner of the home screen. It keeps the activity
 * and the game config it was created for; it stays hidden and untouchable until a promotion is
 * shown in it, so without a promotion the home screen looks as if it were not there.
 */
public final class InterstitialTracker extends e4.e_2 {
  public final Activity activity;
  public final GameConfig config;

  public InterstitialTracker(Activity activity, GameConfig config) {
    this.activity = activity;
    this.config = config;
    g = false;
    f = 2;
  }
}
