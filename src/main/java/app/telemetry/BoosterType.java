package app.telemetry;

/**
 * Boosters a player can hold; numbers as stored in GameState and LevelData.
 */
public enum BoosterType implements u7.n_2.a_2 {
    ADDITIONAL_MOVES(1),
    BLASTER(2),
    REMOVE_COLOR(3),
    CLEAR_NEIGHBORS(4),
    DELETE_ONE(5),
    JOKER_COLOR(6),
    SHUFFLE(7);

    public final int value;

    BoosterType(int value) {
        this.value = value;
    }

    @Override
    public final int a() {
        return value;
    }

    /** Null for a number with no constant. */
    public static BoosterType forNumber(int value) {
        for (BoosterType candidate : values()) {
            if (candidate.value == value) {
                return candidate;
            }
        }
        return null;
    }
}
