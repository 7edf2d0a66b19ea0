// Stand-in for libGDX scene2d.ui Cell (a..f = min/pref/max width/height, k..n = pad top/left/bottom/right, o/p = fill, q = align, r/s = expand, t = colspan, w = actor, B = table).
package g4;

public class c_2<T extends e4.b_2> {
    public static final Float K = 0f, L = 1f;
    /** zero, one, centre, left */
    public static final Integer M = 0, N = 1, O = 1, P = 8;

    public f0_2 a, b, c, d, e, f;
    public f0_2 k, l, m, n;
    public Float o, p;
    public Integer q, r, s, t;
    public T w;
    public z_2 B;
    boolean endRow;
    int column, row;
    float actorX, actorY, actorWidth, actorHeight;
    float computedPadTop, computedPadLeft, computedPadBottom, computedPadRight;

    /**
     * Every field starts null; libGDX fills a new cell from defaults such as zero padding, centre
     * alignment and the actor's min and pref sizes.
     */
    public c_2() {
    }

    /**
     * Copies only non-null fields, as libGDX's merge does; libGDX's set copies every field, nulls
     * included.
     */
    void set(c_2<?> defaults) {
        if (defaults.a != null) a = defaults.a;
        if (defaults.b != null) b = defaults.b;
        if (defaults.c != null) c = defaults.c;
        if (defaults.d != null) d = defaults.d;
        if (defaults.e != null) e = defaults.e;
        if (defaults.f != null) f = defaults.f;
        if (defaults.k != null) k = defaults.k;
        if (defaults.l != null) l = defaults.l;
        if (defaults.m != null) m = defaults.m;
        if (defaults.n != null) n = defaults.n;
        if (defaults.o != null) o = defaults.o;
        if (defaults.p != null) p = defaults.p;
        if (defaults.q != null) q = defaults.q;
        if (defaults.r != null) r = defaults.r;
        if (defaults.s != null) s = defaults.s;
        if (defaults.t != null) t = defaults.t;
    }

    /** align */
    public c_2<T> a(int align) {
        q = align;
        return this;
    }

    /** colspan */
    public c_2<T> b(int colspan) {
        t = colspan;
        return this;
    }

    /** expand */
    public c_2<T> d() {
        r = N;
        s = N;
        return this;
    }

    /** expand */
    public c_2<T> e() {
        r = N;
        s = N;
        return this;
    }

    /** fill */
    public c_2<T> m() {
        o = L;
        p = L;
        return this;
    }

    /** width(x): min, pref and max width */
    public c_2<T> p(float width) {
        f0_2 value = f0_2.g_2.b(width);
        a = value;
        c = value;
        e = value;
        return this;
    }

    /** height(y): min, pref and max height */
    public c_2<T> f(float height) {
        f0_2 value = f0_2.g_2.b(height);
        b = value;
        d = value;
        this.f = value;
        return this;
    }

    /** size(x): width and height */
    public c_2<T> o(float size) {
        p(size);
        return f(size);
    }

    /** pad(all) */
    public c_2<T> h(float pad) {
        f0_2 value = f0_2.g_2.b(pad);
        k = value;
        l = value;
        m = value;
        n = value;
        return this;
    }

    /** padBottom */
    public c_2<T> i(float pad) {
        m = f0_2.g_2.b(pad);
        return this;
    }

    /** padLeft */
    public c_2<T> j(float pad) {
        l = f0_2.g_2.b(pad);
        return this;
    }

    /** padRight */
    public c_2<T> k(float pad) {
        n = f0_2.g_2.b(pad);
        return this;
    }

    /** padTop */
    public c_2<T> l(float pad) {
        k = f0_2.g_2.b(pad);
        return this;
    }

    float prefWidth() {
        return c != null ? c.a(w) : w == null ? 0 : h0_2.prefWidth(w);
    }

    float prefHeight() {
        return d != null ? d.a(w) : w == null ? 0 : h0_2.prefHeight(w);
    }

    float minWidth() {
        // With no min width set this gives 0; libGDX's default takes the actor's own min width.
        return a != null ? a.a(w) : 0;
    }

    float minHeight() {
        return b != null ? b.a(w) : 0;
    }

    float maxWidth() {
        return e != null ? e.a(w) : 0;
    }

    float maxHeight() {
        return f != null ? f.a(w) : 0;
    }

    int colspan() {
        return t == null ? 1 : t;
    }
}
