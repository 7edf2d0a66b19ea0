// Stands in for InMobi's banner event listener base class (every callback does nothing unless overridden).
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;

import java.util.Map;

public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(Object banner) {
    }

    public void onAdLoadFailed(Object banner, InMobiAdRequestStatus status) {
    }

    public void onAdClicked(Object banner, Map map) {
    }
}
