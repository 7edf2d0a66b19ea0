// Stands in for InMobi's interstitial event listener base class (every callback does nothing unless overridden).
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

public abstract class InterstitialAdEventListener {
    public void onAdLoadSucceeded(Object interstitial) {
    }

    public void onAdLoadFailed(Object interstitial, InMobiAdRequestStatus status) {
    }

    public void onAdReceived(InMobiInterstitial interstitial) {
    }

    public void onAdWillDisplay(InMobiInterstitial interstitial) {
    }

    public void onAdDisplayed(InMobiInterstitial interstitial) {
    }

    public void onAdDisplayFailed(InMobiInterstitial interstitial) {
    }

    public void onAdDismissed(InMobiInterstitial interstitial) {
    }

    public void onUserLeftApplication(InMobiInterstitial interstitial) {
    }

    public void onAdClicked(Object interstitial, Map map) {
    }

    public void onRequestPayloadCreated(byte[] payload) {
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
    }

    public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> rewards) {
    }
}
