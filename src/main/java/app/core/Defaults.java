/*
 * Holds a single int constant, which the static initializer sets to 0.
 */
package app.core;

public final class Defaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
