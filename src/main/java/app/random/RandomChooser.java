package app.random;

/**
 * The rewarded-ad provider choices, kept as their 1-based numbers: 1 none chosen, 2 AdMob, 3 no
 * provider.
 */
public final class RandomChooser {
    /** Returns the 0-based ordinal of a 1-based choice number. */
    public static int ordinal(int choice) {
        return choice - 1;
    }
}
