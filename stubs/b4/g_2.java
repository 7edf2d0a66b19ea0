// Stand-in for libGDX Matrix3 (identity).
package b4;

public class g_2 {
    public final float[] a = {1, 0, 0, 0, 1, 0, 0, 0, 1};
}
