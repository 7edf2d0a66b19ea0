// Stands in for Kotlin's StringsKt.isBlank under its R8 name.
package j9;

public final class g_2 {
    public static boolean i(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
