// Stand-in for libGDX Application's constants (l = LOG_DEBUG).
package c7;

public class f_2 {
    public static final int l = 3;
}
