// Stands in for Kotlin's CollectionsKt.listOf(element) under its R8 name.
package a3;

import java.util.List;

public final class d_2 {
    public static <T> List<T> f(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
