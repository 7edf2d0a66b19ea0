// Stands in for Google Mobile Ads' RewardedAdLoadCallback (told the loaded ad, or why the load failed).
package rewarded;

import adsdk.LoadFailure;

public abstract class RewardedLoadListener {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadFailure error) {
    }
}
