/*
 * Posted to the main thread by UiThreadRewardedAd.show, so the wrapped delegate's show runs there
 * with the given activity.
 */
package app.ads;

import android.app.Activity;

public final class AdShowRunnable implements Runnable {
    public final UiThreadRewardedAd wrapper;
    public final Activity activity;

    public AdShowRunnable(UiThreadRewardedAd uiThreadVideoAdsWrapper, Activity activity) {
        this.wrapper = uiThreadVideoAdsWrapper;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.wrapper.delegate.show(this.activity);
    }
}
