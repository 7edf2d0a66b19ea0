package app.util;

/**
 * Arithmetic helpers for the game's own actions.
 */
public final class MathUtil {

    private MathUtil() {
    }

    /**
     * The value after moving the given fraction of amount away from start; from is the value the
     * move is measured from, so a full move (percent 1) lands on from + amount.
     */
    public static float interpolate(float amount, float from, float percent, float start) {
        return start + (from - start) + amount * percent;
    }
}
