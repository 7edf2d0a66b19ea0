/*
 * Orders map entries by value with valueComparator and breaks ties by key with keyComparator, so
 * entries with equal values still get a definite order.
 */
package app.core;

import java.util.Comparator;
import java.util.Map;

public final class EntryComparator implements Comparator {
    public final Comparator valueComparator;
    public final Comparator keyComparator;
    public final boolean reversed;

    public EntryComparator(Comparator valueComparator, Comparator keyComparator) {
        this.reversed = false;
        this.valueComparator = valueComparator;
        this.keyComparator = keyComparator;
    }

    public final int compareEntries(Map.Entry<Object, Object> one, Map.Entry<Object, Object> two) {
        Object oneValue = one.getValue();
        Object twoValue = two.getValue();
        int result = this.valueComparator.compare(oneValue, twoValue);

        // Example: values 3 and 3 compare as 0, so keys "a" and "b" decide, and a natural-order
        // key comparator gives a negative result.
        return result != 0 ?
                result : this.keyComparator.compare(one.getKey(), two.getKey());
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Map.Entry one = (Map.Entry) o1;
        Map.Entry two = (Map.Entry) o2;
        // The one constructor sets reversed to false, so entries are compared in the order they
        // are passed in.
        return this.reversed ? this.compareEntries(two, one) :
                this.compareEntries(one, two);
    }
}
