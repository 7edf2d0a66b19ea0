/*
 * Configures an interstitial and lazily builds the manager that shows it. setAdId and setListener
 * store values in the shared host, and the first lazyRequest get builds the manager from the
 * host's options and listener, a fixed ad request and the current enabled flag.
 */
package app.config;

import android.util.Log;

import app.core2.LazyValue;
import app.core2.Log2;
import app.core2.Provider;
import app.api.AdOptions.AdRequest;
import app.ui.AdRequestFactory;
import app.ui.InterstitialManager;
import app.ui.InterstitialOptions;

public final class InterstitialBuilder {
  public final PlatformInfo host;
  public final LazyValue lazyRequest = new LazyValue<>(new Provider() {
    @Override
    public final Object get() {
      PlatformInfo platform = host;
      InterstitialOptions options = new InterstitialOptions(platform);
      InterstitialListener listener = host.listener;
      AdRequest request = AdRequestFactory.create("intldint", 0, "intldsam");
      Object loadTimes = InterstitialManager.loadBackoff;
      return new InterstitialManager(options, request, listener, enabled);
    }
  });
  public volatile boolean enabled = true;

  public InterstitialBuilder(PlatformInfo host) {
    this.host = host;
  }

  public final void setAdId(AdId adId) {
    // A null adId passes and clears the stored id; only a non-interstitial id is refused.
    if (adId != null && !adId.interstitial) {
      String msg = "Cannot set non-interstitial adId " + adId + " on InterstitialBuilder. AdId was not set.";
      Log2.logWarnMessage(msg);
      Log.println(Log.ERROR, "AppBrain", msg);
      return;
    }
    host.handler = adId;
  }

  public final void setListener(InterstitialListener listener) {
    // A second call only logs an error; the new listener still replaces the old one.
    if (host.listener != null) {
      Log.println(Log.ERROR, "AppBrain", "You should only call either setListener() or setFinishOnExit() once");
    }
    host.listener = listener;
  }
}
