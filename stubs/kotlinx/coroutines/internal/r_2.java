// Stands in for kotlinx.coroutines SystemPropsKt (a = available processors).
package kotlinx.coroutines.internal;

public final class r_2 {
    public static final int a = Runtime.getRuntime().availableProcessors();
}
