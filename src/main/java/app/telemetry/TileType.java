package app.telemetry;

/**
 * What occupies a board cell (CellProto field 1).
 */
public enum TileType implements u7.n_2.a_2 {
    BALL(1),
    BLOCKER(2),
    BRICK(3),
    DIAMOND(4);

    public final int value;

    TileType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return value;
    }

    /** Null for a number with no constant. */
    public static TileType forNumber(int value) {
        for (TileType candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
