// Stands in for Kotlin's kotlin.text.StringsKt under its R8 name (q requireNonNegativeLimit, l indexOf, o rangesDelimitedBy, r substring(range), n indexOf(char)).
package j9;

import ranges.IntBounds;

public final class j_2 {
    public static void q(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    public static int l(int startIndex, CharSequence text, String other, boolean ignoreCase) {
        return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static b_2 o(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        q(limit);
        return new b_2(text, delimiters, ignoreCase, limit);
    }

    public static String r(CharSequence text, IntBounds range) {
        return text.subSequence(range.first, range.last + 1).toString();
    }

    public static int n(CharSequence text, char c) {
        return kotlin.text.StringsKt.indexOf(text, c, 0, false);
    }
}
