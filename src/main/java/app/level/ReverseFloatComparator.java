/*
 * Orders e0.b_2 values by their Float field b in descending order, by negating Float.compareTo.
 */
package app.level;

import java.util.Comparator;

public final class ReverseFloatComparator implements Comparator<e0.b_2<?, Float>> {

    public ReverseFloatComparator() {
    }

    @Override
    public int compare(e0.b_2<?, Float> first, e0.b_2<?, Float> second) {
        return -first.b.compareTo(second.b);
    }
}
