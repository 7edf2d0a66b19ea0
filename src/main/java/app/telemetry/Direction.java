package app.telemetry;

/**
 * Clear mode of a blaster; the numbers are the ones Grid.Cell accepts.
 */
public enum Direction implements u7.n_2.a_2 {
    FIELD(1),
    HORIZONTAL(2),
    VERTICAL(3),
    BOTH(4);

    public final int value;

    Direction(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return value;
    }

    /** Null for a number with no constant. */
    public static Direction forNumber(int value) {
        for (Direction candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
