// Stand-in for libGDX scene2d.ui Value (a(actor) = get); nested g_2 = Value.Fixed (b = valueOf).
package g4;

public abstract class f0_2 {
    public static final g_2 zero = new g_2(0);

    public abstract float a(e4.b_2 context);

    public static class g_2 extends f0_2 {
        public final float value;

        public g_2(float value) {
            this.value = value;
        }

        public static g_2 b(float value) {
            return value == 0 ? zero : new g_2(value);
        }

        @Override
        public float a(e4.b_2 context) {
            return value;
        }
    }
}
