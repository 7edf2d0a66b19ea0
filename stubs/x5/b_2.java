// Stands in for Google Mobile Ads' InterstitialAdLoadCallback.
package x5;

import adsdk.LoadFailure;

public abstract class b_2 {
    public void onAdLoaded(a_2 ad) {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }
}
