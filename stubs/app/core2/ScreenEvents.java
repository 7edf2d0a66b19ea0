// Stands in for the AppBrain SDK experiment bits: a per-install seed and one hashed bit word per slot.
package app.core2;

import java.util.concurrent.CountDownLatch;

public final class ScreenEvents {
    public static final CountDownLatch ready = new CountDownLatch(1);
    public static volatile long seed;
    public static volatile long[] bits;

    /** Experiment slots; a disabled slot keeps its bits at 0. */
    public enum Slot {
        S0, S1, S2, S3, S4, S5, S6, S7;

        public final boolean enabled = true;
    }
}
