/*
 * Runnable wrapper that calls warmUp on the ScoringWarmup supplied at construction.
 */
package app.ui;

public final class WarmupRunner implements Runnable {

    public final ScoringWarmup warmup;

    public WarmupRunner(ScoringWarmup scoringWarmup) {
        this.warmup = scoringWarmup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.warmup.warmUp();
    }
}
