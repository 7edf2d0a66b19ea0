// Stands in for kotlin's CollectionsKt.toList (a copy of an iterable as a list).
package collections;

import java.util.ArrayList;
import java.util.List;

public final class CollectionUtils {
    public static <T> List<T> toList(Iterable<T> items) {
        ArrayList<T> list = new ArrayList<T>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }
}
