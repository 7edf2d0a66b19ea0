// Stand-in for libGDX Affine2 (a 2D affine transform: m00 m01 m02 / m10 m11 m12), identity when made.
package app.math;

public class AffineMatrix {
    public float m00 = 1, m01, m02;
    public float m10, m11 = 1, m12;
}
