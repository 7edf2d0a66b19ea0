/*
 * Acts only if the interstitial is still OPENING when this runs. It then logs the timeout and adds
 * event 5, under this response's token, to the tracker record for the mediator's ad unit. The
 * state is left unchanged, so a late onOpened or onFailedToOpen is still handled.
 */
package mediation;

import android.util.Log;

import app.message.EnumMappers;

public final class InterstitialOpenTimeoutTask implements Runnable {
  public final MediatedInterstitial holder;

  public InterstitialOpenTimeoutTask(MediatedInterstitial h) {
    holder = h;
  }

  @Override
  public final void run() {
    if (holder.state == MediatedInterstitial.InterstitialState.OPENING) {
      Log.println(Log.DEBUG, "AppBrain", "Timeout showing mediated interstitial from "
          .concat(EnumMappers.getNetworkNameSafe(holder.response.getNetworkType())));
      RequestCallback callback = (RequestCallback) holder.loader;
      MediationTracker tracker = MediationTracker.getInstance();
      String adUnitId = callback.mediator.adUnitId;
      synchronized (tracker) {
        MediationTracker.Record record = tracker.findRecord(adUnitId);
        if (record != null) {
          record.addEvent(callback.response.token, 5);
          tracker.updateRecord(record);
        }
      }
    }
  }
}
