/*
 * Forwards InMobi banner events to the mediation banner listener given at construction. A
 * successful load reports loaded, a click reports clicked, and a failed load reports a failure
 * classified from the InMobi status code. Each callback casts the event source to InMobiBanner and
 * the stored listener to BannerAdListener before calling it.
 */
package com.appbrain.inmobi;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

import mediation.BannerAdListener;
import mediation.InterstitialError;

public final class BannerEventListener extends BannerAdEventListener {

    public final AppBrainBannerAdapter.a_2 listener;

    public BannerEventListener(AppBrainBannerAdapter.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdLoadSucceeded(Object o) {
        InMobiBanner banner = (InMobiBanner) o;
        ((BannerAdListener) listener).onLoaded();
    }

    @Override
    public final void onAdLoadFailed(Object o, InMobiAdRequestStatus inMobiAdRequestStatus) {
        InMobiBanner banner = (InMobiBanner) o;
        inMobiAdRequestStatus.getMessage();
        // Only NO_FILL is reported as NO_FILL; any other status code is reported as the generic
        // ERROR.
        InterstitialError error = inMobiAdRequestStatus.getStatusCode() == InMobiAdRequestStatus.StatusCode.NO_FILL
                ? InterstitialError.NO_FILL : InterstitialError.ERROR;
        ((BannerAdListener) listener).onFailed(error);
    }

    @Override
    public final void onAdClicked(Object o, Map map) {
        InMobiBanner banner = (InMobiBanner) o;
        ((BannerAdListener) listener).onClicked();
    }
}
