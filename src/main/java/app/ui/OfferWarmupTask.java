package app.ui;

import proto.Placement;

public final class OfferWarmupTask implements Runnable {

    public final InterstitialScreen.WarmupHolder target;

    public OfferWarmupTask(InterstitialScreen.WarmupHolder warmupHolder) {
        this.target = warmupHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InterstitialScreen.WarmupHolder warmupHolder = this.target;
        String encoded = OfferwallFragment.encodeData(new LevelScoring().build(Placement.OFFERWALL, "ow"));
        // The holder gets the new warmup before warmUp runs, so it refers to the instance being
        // warmed.
        warmupHolder.warmup = new ScoringWarmup(encoded);
        this.target.warmup.warmUp();
    }
}
