/*
 * Interstitial listener that finishes the given activity when the interstitial completes; it
 * ignores the result flag, so the activity closes for either value.
 */
package app.ui;

import android.app.Activity;

import app.ads2.InterstitialManager;

import com.zalnonex.match.MainActivityWithAds;

public final class FinishActivityListener implements InterstitialManager.InterstitialListener {
    public final Activity activity;

    public FinishActivityListener(MainActivityWithAds mainActivityWithAds) {
        this.activity = mainActivityWithAds;
    }

    @Override
    public void onFinished(boolean result) {
        activity.finish();
    }
}
