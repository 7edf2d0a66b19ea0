// Stands in for Kotlin's DelimitedRangesSequence (the ranges between delimiters, ranges as IntBounds) under its R8 name.
package j9;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;
import ranges.IntBounds;

public final class b_2 implements Sequence<IntBounds> {
    public final CharSequence text;
    public final String[] delimiters;
    public final boolean ignoreCase;
    public final int limit;

    public b_2(CharSequence text, String[] delimiters, boolean ignoreCase, int limit) {
        this.text = text;
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
        this.limit = limit;
    }

    @Override
    public Iterator<IntBounds> iterator() {
        // All ranges are worked out at once, each time iterator() is called; Kotlin's
        // DelimitedRangesSequence finds them lazily as its iterator advances.
        ArrayList<IntBounds> ranges = new ArrayList<IntBounds>();
        int start = 0;
        int searchFrom = 0;
        while (limit == 0 || ranges.size() < limit - 1) {
            int found = -1;
            int length = 0;
            for (String delimiter : delimiters) {
                int index = kotlin.text.StringsKt.indexOf(text, delimiter, searchFrom, ignoreCase);
                if (index >= 0 && (found < 0 || index < found)) {
                    found = index;
                    length = delimiter.length();
                }
            }
            if (found < 0) {
                break;
            }
            ranges.add(new IntBounds(start, found - 1));
            start = found + length;
            // An empty delimiter matches everywhere: step past it so the search moves on.
            searchFrom = start + (length == 0 ? 1 : 0);
            if (searchFrom > text.length()) {
                break;
            }
        }
        ranges.add(new IntBounds(start, text.length() - 1));
        return ranges.iterator();
    }
}
