/*
 * Viewability settings tied to a BoosterPicker listener, stamped with their creation time.
 */
package ads.tracking;

public final class ViewabilityState {
    /**
     * Sentinels for unset values; the one-argument constructor uses both, and an unboxed == test
     * against NaN is always false, so check threshold with Double.isNaN.
     */
    public static final Integer UNSET_INT = Integer.MIN_VALUE;
    public static final Double UNSET_DOUBLE = Double.NaN;
    public static final Double ZERO_DOUBLE = 0d;
    public static final Double ONE_DOUBLE = 1d;

    public final Double score;
    public final Integer minDuration;
    public final Long createdAt;

    public Double threshold;

    public BoosterPicker listener;

    public ViewabilityState(final BoosterPicker listener) {
        this(listener, UNSET_INT, UNSET_DOUBLE);
    }

    public ViewabilityState(final BoosterPicker listener, final Integer minDuration, final Double threshold) {
        // createdAt is wall-clock milliseconds, taken separately from score, which comes from
        // Utils.now().
        createdAt = System.currentTimeMillis();
        this.listener = listener;
        this.threshold = threshold;
        this.minDuration = minDuration;
        score = Utils.now();
    }
}
