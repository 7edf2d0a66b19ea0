package app.ui;

import app.config.InterstitialListener;

/**
 * Runnable used in {@link InterstitialManager#preload}, reports that no ad was available.
 */
public final class PreloadFailRunnable implements Runnable {

  public final InterstitialManager manager;

  public PreloadFailRunnable(InterstitialManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    // The listener is not null-checked here; preload posts this only when its listener is
    // non-null.
    manager.listener.onError(InterstitialListener.AdError.NO_FILL);
  }
}
