/*
 * Handles a tap on an ad. It builds a click record from the ad's details and the click URL, then
 * opens that URL through PlayStoreRedirect from the host's activity. It dispatches an AD_CLICKED
 * event for the host screen's id and finally closes the host.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Listen for clicks on an ad.
 */
public final class AdClickListener implements View.OnClickListener {
  public final String clickUrl;
  public final BaseScreen host;
  public final AdDetails adInfo;

  public AdClickListener(BaseScreen host, AdDetails adInfo, String clickUrl) {
    this.host = host;
    this.adInfo = adInfo;
    this.clickUrl = clickUrl;
  }

  @Override
  public final void onClick(View v) {
    BaseScreen host = this.host;
    Activity activity = host.getActivity();
    AdDetails adInfo = this.adInfo;

    PlayStoreRedirect.ClickInfo info = new PlayStoreRedirect.ClickInfo(
        adInfo.reportEnabled, adInfo.adId, clickUrl, adInfo.extraData, adInfo.noPlayStore);
    PlayStoreRedirect.openClickUrl(activity, adInfo.redirect, info);
    // Reporting to the tracker is skipped when reportEnabled is false, but the redirect above
    // still runs.
    if (adInfo.reportEnabled) {
      InstrumentationTracker.Holder.INSTANCE.trackClick(adInfo.adId, clickUrl, adInfo.extraData);
    }

    EventListeners.dispatchEvent(host.getAid(), EventListeners.ScreenEvent.AD_CLICKED);
    host.host.close();
  }
}
