/*
 * Keeps at most one loaded rewarded ad for adUnitId and hands it out once. A load starts in the
 * constructor. When the ad is shown, rewardedAd is cleared, and five seconds after it is dismissed
 * or fails to show, AdReloadRunnable loads a replacement. The loading flag keeps requests from
 * overlapping. A failed load is retried from isReady after a minute. An earned reward runs the
 * activity's rewardedVideoTask.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.zalnonex.match.MainActivityWithAds;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.ActivityHolder;

import adsdk.FullScreenListener;
import adsdk.LoadFailure;
import adsdk.RewardListener;
import adsdk.ShowFailure;

import app.core2.ThreadUtils;

import rewarded.LoadedRewardedAd;
import rewarded.Reward;
import rewarded.RewardedLoadListener;

public final class RewardedAdManager implements RewardedAdSource {
    public final ActivityHolder rewardCallbacks;
    public final String adUnitId;
    public LoadedRewardedAd rewardedAd;
    /**
     * Claimed by compareAndSet in load and cleared by either load callback, so a second load call
     * during a request does nothing.
     */
    public final AtomicBoolean loading;
    /**
     * Zero means no failure is pending; success resets it to zero.
     */
    public long failedAtMillis;
    /**
     * Holds ads that were replaced or handed out until their AdReloadRunnable removes them.
     */
    public final ArrayList retiredAds;

    public RewardedAdManager(Activity mainActivity, ActivityHolder adCallbacks, String adUnitId) {
        this.retiredAds = new ArrayList();
        this.loading = new AtomicBoolean(false);
        this.failedAtMillis = 0;
        this.rewardCallbacks = adCallbacks;
        this.adUnitId = adUnitId;
        load(mainActivity);
    }

    public final void load(Context context) {
        AtomicBoolean atomicBoolean = this.loading;
        if (atomicBoolean.compareAndSet(false, true)) {
            RewardedLoadListener loadListener = new RewardedLoadListener() {
                @Override
                public final void onAdLoaded(Object obj) {
                    LoadedRewardedAd loadedAd = (LoadedRewardedAd) obj;
                    failedAtMillis = 0;
                    RewardedAdManager.this.loading.set(false);
                    rewardedAd = loadedAd;
                }

                @Override
                public final void onAdFailedToLoad(LoadFailure error) {
                    failedAtMillis = SystemClock.elapsedRealtime();
                    loading.set(false);
                    int i = error.code;
                }
            };
            // The current ad stays in rewardedAd until the new one arrives, but it is also
            // recorded as retired.
            LoadedRewardedAd previousAd = this.rewardedAd;
            if (previousAd != null) {
                this.retiredAds.add(previousAd);
            }
            n5.f_2.a_2 requestBuilder = new n5.f_2.a_2();
            LoadedRewardedAd.load(context, this.adUnitId, new n5.f_2(requestBuilder), loadListener);
        }
    }

    @Override
    public final boolean isReady(Context context) {
        // Retry a failed load once a minute has passed
        if (this.failedAtMillis != 0 && SystemClock.elapsedRealtime() > this.failedAtMillis + 60000L) {
            load(context);
        }
        return this.rewardedAd != null;
    }

    @Override
    public final void show(Activity activity) {
        LoadedRewardedAd ad = this.rewardedAd;
        // With nothing loaded, this only starts a load; nothing is shown.
        if (ad == null) {
            load(activity);
            return;
        }
        this.retiredAds.add(ad);
        // Clearing the field first makes isReady report false and stops a second show of the same
        // ad.
        this.rewardedAd = null;
        ad.setFullScreenContentCallback(new FullScreenListener() {
            @Override
            public final void onDismissed() {
                // The captured ad is passed along so that exactly this one leaves retiredAds after
                // the reload.
                ThreadUtils.postToMainDelayed(new AdReloadRunnable(RewardedAdManager.this, activity, ad), 5000L);
            }

            @Override
            public final void onFailedToShow(ShowFailure adError) {
                ThreadUtils.postToMainDelayed(new AdReloadRunnable(RewardedAdManager.this, activity, ad), 5000L);
            }

            @Override
            public final void onShown() {
            }
        });
        ad.show(activity, new RewardListener() {
            @Override
            public final void onUserEarnedReward(Reward reward) {
                ActivityHolder activityHolder = RewardedAdManager.this.rewardCallbacks;
                // getClass throws if the holder is null, before the activity is read.
                activityHolder.getClass();
                MainActivityWithAds mainActivityWithAds = activityHolder.activity;
                Runnable runnable = mainActivityWithAds.rewardedVideoTask;
                runnable.run();
            }
        });
    }
}
