package app.compat;

/**
 * Modes a level may declare (LevelData field 17): 1, the default, and 2.
 */
public final class TimeShiftUtil {
    private TimeShiftUtil() {
    }

    /** The mode's number, or 0 for a number with no mode. */
    public static int find(int value) {
        return value == 1 || value == 2 ? value : 0;
    }
}
