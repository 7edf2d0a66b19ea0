// Stand-in for libGDX GdxNativesLoader (f() = load): there are no natives to load.
package i4;

public class h_2 {
    public static boolean disableNativesLoading;

    public static void f() {
    }
}
