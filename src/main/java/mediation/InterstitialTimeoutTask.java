/*
 * Acts only on an interstitial that is still LOADING. Such an interstitial moves to
 * LOADING_TIMEOUT but is not destroyed, so MediatedInterstitial.onLoaded still accepts a late
 * load. Meanwhile, the mediator moves on to its next network through requestNext.
 */
package mediation;

import android.util.Log;

import app.message.EnumMappers;

/**
 * Sets the state to timed out and reports the failure.
 */
public final class InterstitialTimeoutTask implements Runnable {
  public final MediatedInterstitial holder;

  public InterstitialTimeoutTask(MediatedInterstitial h) {
    holder = h;
  }

  @Override
  public final void run() {
    // Any other state means the interstitial has already loaded, failed or been destroyed, so this
    // timeout is stale.
    if (holder.state != MediatedInterstitial.InterstitialState.LOADING) {
      return;
    }
    holder.state = MediatedInterstitial.InterstitialState.LOADING_TIMEOUT;
    Log.println(Log.DEBUG, "AppBrain", "Timeout loading mediated interstitial from "
        .concat(EnumMappers.getNetworkNameSafe(holder.response.getNetworkType())));
    RequestCallback callback = (RequestCallback) holder.loader;
    InterstitialMediator mediator = callback.mediator;
    MediationTracker.getInstance().reportFailure(mediator.adUnitId, callback.response.token,
        InterstitialError.TIMEOUT);
    mediator.requestNext();
  }
}
