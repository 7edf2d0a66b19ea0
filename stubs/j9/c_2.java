// Stands in for Kotlin's CollectionsKt.collectionSizeOrDefault under its R8 name.
package j9;

import java.util.Collection;

public final class c_2 {
    public static int g(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
