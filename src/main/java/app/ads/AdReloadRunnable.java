/*
 * Posted five seconds after a shown ad is dismissed or fails to show. It starts a new load on the
 * manager, then drops that finished ad from retiredAds.
 */
package app.ads;

import android.app.Activity;

import rewarded.LoadedRewardedAd;

public final class AdReloadRunnable implements Runnable {
    public final RewardedAdManager owner;
    public final Activity activity;
    public final LoadedRewardedAd ad;

    public AdReloadRunnable(RewardedAdManager rewardedAdManager, Activity activity, LoadedRewardedAd ad) {
        this.owner = rewardedAdManager;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        RewardedAdManager rewardedAdManager = this.owner;
        rewardedAdManager.load(activity);
        // If a load is already in flight, load does nothing, but the ad is removed either way.
        rewardedAdManager.retiredAds.remove(this.ad);
    }
}
