/*
 * Receives the mediation config for an interstitial. A missing or empty config cancels the
 * mediator and calls its listener's onDismissed. Otherwise the tracking info is recorded, the
 * config is added to the selector, and requestNext starts loading. The config is ignored once the
 * mediator is destroyed.
 */
package mediation;

import app.core2.Callback;
import app.message.MediationConfig;

public final class InterstitialResponseHandler implements Callback {
  public final InterstitialMediator loader;

  public InterstitialResponseHandler(InterstitialMediator l) {
    loader = l;
  }

  @Override
  public final void accept(Object arg_0) {
    MediationConfig response = (MediationConfig) arg_0;
    if (!loader.destroyed) {
      if (response == null || response.networks.size() == 0) {
        loader.cancel();
        loader.listener.onDismissed();
      } else {
        MediationTracker.getInstance().recordConfig(loader.adUnitId, response.trackingInfo);
        loader.selector.add(response);
        loader.requestNext();
      }
    }
  }
}
