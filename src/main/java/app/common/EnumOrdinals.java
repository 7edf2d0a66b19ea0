package app.common;

/**
 * Ordinals of enums stored by their 1-based number.
 */
public final class EnumOrdinals {

    /**
     * Number 1 is ordinal 0; for example the lesson number 18 gives 17.
     */
    public static int ordinal(int number) {
        return number - 1;
    }
}
