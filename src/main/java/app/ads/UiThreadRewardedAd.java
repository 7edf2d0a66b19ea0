/*
 * Wraps another RewardedAdSource so its calls run on the main thread. isReady calls straight
 * through when already on that thread; otherwise it posts an AdReadyCheckRunnable and blocks the
 * caller. show is always posted and returns without waiting.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core2.ThreadUtils;

public final class UiThreadRewardedAd implements RewardedAdSource {
    public final RewardedAdSource delegate;

    public UiThreadRewardedAd(RewardedAdSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isReady(Context context) {
        if (ThreadUtils.isOnMainThread()) {
            return this.delegate.isReady(context);
        }
        // Ask on the main thread and wait up to one second for the answer
        CountDownLatch countDownLatch = new CountDownLatch(1);
        AtomicBoolean atomicBoolean = new AtomicBoolean();
        ThreadUtils.runOnMainThread(new AdReadyCheckRunnable(this, atomicBoolean, context, countDownLatch));
        try {
            // An interrupt ends the wait early and is swallowed.
            countDownLatch.await(1L, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        // After a timeout, this returns false unless the runnable has already stored an answer.
        return atomicBoolean.get();
    }

    @Override
    public final void show(Activity activity) {
        ThreadUtils.runOnMainThread(new AdShowRunnable(this, activity));
    }

    public final String toString() {
        return "UiThreadVideoAdsWrapper{" + this.delegate + "}";
    }
}
