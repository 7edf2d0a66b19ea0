// Stand-in for libGDX TextureLoader; only its parameter b_2 (m, n = min/mag filter) is used.
package h3;

public class o {
    /** TextureParameter */
    public static class b_2 extends b8.a_2 {
        public int m = 1;
        public int n = 1;
    }
}
