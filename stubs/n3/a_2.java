// Stand-in for libGDX Color (r, g, b, a as a, b, c, d).
package n3;

public class a_2 {
    public static final a_2 e = new a_2(1f, 1f, 1f, 1f);
    public static final a_2 f = new a_2(0.75f, 0.75f, 0.75f, 1f);
    public static final a_2 i = new a_2(0f, 0f, 0f, 1f);
    public static final a_2 k = new a_2(0f, 0f, 0f, 0f);

    public float a, b, c, d;

    public a_2() {
    }

    public a_2(float r, float g, float b, float a) {
        this.a = r;
        this.b = g;
        this.c = b;
        this.d = a;
        clamp();
    }

    public a_2(int rgba8888) {
        this(((rgba8888 >>> 24) & 0xff) / 255f, ((rgba8888 >>> 16) & 0xff) / 255f,
                ((rgba8888 >>> 8) & 0xff) / 255f, (rgba8888 & 0xff) / 255f);
    }

    public a_2(a_2 color) {
        this(color.a, color.b, color.c, color.d);
    }

    /** set(Color) */
    public a_2 f(a_2 color) {
        a = color.a;
        b = color.b;
        c = color.c;
        d = color.d;
        return this;
    }

    /** toFloatBits: ABGR packed into a float, as the batch stores vertex colours. */
    public float g() {
        int bits = ((int) (255 * d) << 24) | ((int) (255 * c) << 16) | ((int) (255 * b) << 8) | (int) (255 * a);
        return Float.intBitsToFloat(bits & 0xfeffffff);
    }

    private a_2 clamp() {
        a = Math.max(0f, Math.min(1f, a));
        b = Math.max(0f, Math.min(1f, b));
        c = Math.max(0f, Math.min(1f, c));
        d = Math.max(0f, Math.min(1f, d));
        return this;
    }
}
