/*
 * Builds a default ad request tagged ow, encodes it with OfferwallFragment.encodeData, stores a
 * new ScoringWarmup for it in the holder, replacing any earlier one, and starts its warm-up.
 */
package app.ui;

import app.proto.AdRequest;

public final class OfferWarmupTask implements Runnable {

    public final InterstitialScreen.WarmupHolder target;

    public OfferWarmupTask(InterstitialScreen.WarmupHolder warmupHolder) {
        this.target = warmupHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InterstitialScreen.WarmupHolder warmupHolder = this.target;
        String encoded = OfferwallFragment.encodeData(new FieldValueWriter().buildRequestWithDefaults(AdRequest.DEFAULT_INSTANCE, "ow"));
        warmupHolder.warmup = new ScoringWarmup(encoded);
        this.target.warmup.warmUp();
    }
}
