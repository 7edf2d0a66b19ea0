// Stand-in for libGDX Quaternion (identity: x, y, z = 0, w = 1).
package b4;

public class i {
    public float a, b, c, d = 1;
}
