package enums;

/**
 * Kinds of a tutorial step (Batch field 3), numbered 1 to 18; each has its own explanation text.
 */
public final class BatchKind {
    public static final int COUNT = 18;

    private BatchKind() {
    }

    /** The kind's number, or 0 for a number with no kind. */
    public static int forNumber(int value) {
        return value >= 1 && value <= COUNT ? value : 0;
    }
}
