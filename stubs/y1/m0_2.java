// Stands in for Guava-style Preconditions (c = checkArgument with a message template).
package y1;

public final class m0_2 {
    public static void c(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalArgumentException(template.replace("%s", String.valueOf(arg)));
        }
    }
}
