/*
 * Runs on the main thread for UiThreadRewardedAd.isReady. It asks the wrapped delegate whether an
 * ad is ready, stores the answer in the shared AtomicBoolean, and then releases the waiting thread
 * through the latch.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdReadyCheckRunnable implements Runnable {
    public final UiThreadRewardedAd wrapper;
    public final AtomicBoolean result;
    public final Context context;
    public final CountDownLatch latch;

    public AdReadyCheckRunnable(UiThreadRewardedAd uiThreadVideoAdsWrapper, AtomicBoolean result, Context context, CountDownLatch countDownLatch) {
        this.wrapper = uiThreadVideoAdsWrapper;
        this.result = result;
        this.context = context;
        this.latch = countDownLatch;
    }

    @Override
    public final void run() {
        this.result.set(this.wrapper.delegate.isReady(this.context));
        // The result is set before the countdown, so the caller sees it once its await returns.
        this.latch.countDown();
    }
}
