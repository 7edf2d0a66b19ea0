package app.telemetry;

/**
 * Board features a level may introduce (LevelState field 1).
 */
public enum Feature implements u7.n_2.a_2 {
    FEATURE_BLASTER(1),
    FEATURE_BLOCKER(2),
    FEATURE_DOUBLE_BLOCKER(3),
    FEATURE_SLIME(4),
    FEATURE_DOUBLE_SLIME(5);

    public final int value;

    Feature(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return value;
    }

    /** Null for a number with no constant. */
    public static Feature forNumber(int value) {
        for (Feature candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
