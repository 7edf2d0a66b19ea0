/*
 * Runnable that takes the interstitial manager from the builder's lazy value and, holding the
 * manager's lock, stores the activity resolved from the saved context on it and asks it to
 * preload.
 */
package app.config;

import android.app.Activity;
import android.content.Context;

import app.core2.Log2;
import app.core2.ThreadUtils;
import app.ui.InterstitialManager;

public final class ActivityAttacher implements Runnable {
  public final Context context;
  public final InterstitialBuilder builder;

  public ActivityAttacher(InterstitialBuilder builder, Context context) {
    this.builder = builder;
    this.context = context;
  }

  @Override
  public final void run() {
    InterstitialManager manager = (InterstitialManager) builder.lazyRequest.get();
    Context ctx = context;
    synchronized (manager) {
      Activity activity = ThreadUtils.getActivity(ctx);
      Activity prev = manager.activity;
      // Logs a warning but still overwrites when a different activity was already stored.
      Log2.checkWarn("InterstitialBuilder used with multiple activities", prev == null || prev == activity);
      manager.activity = activity;
      manager.preloadIfNeeded();
    }
  }
}
