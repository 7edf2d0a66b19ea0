package strings;

/**
 * String helpers.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** The parts one after another, e.g. ("level", 12, ".txt") gives "level12.txt". */
    public static String concat(final Object... parts) {
        final StringBuilder sb = new StringBuilder();
        for (final Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
