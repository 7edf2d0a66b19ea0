// Stand-in for libGDX Interpolation (a(alpha) = apply): a linear, c sine, d pow2Out, e pow2In, f fade (smoother), g swingOut.
package b4;

/**
 * Each curve maps alpha to progress, and b scales it between start and end: linear b(10, 20, 0.5)
 * gives 15.
 */
public abstract class e_2 {
    public static final e_2 a = new e_2() {
        @Override
        public float a(float x) {
            return x;
        }
    };
    public static final l_2 c = new l_2();
    public static final n_2 d = new n_2(2);
    public static final e_2 e = new e_2() {
        @Override
        public float a(float x) {
            return x * x;
        }
    };
    public static final o f = new o();
    public static final e_2 g = new e_2() {
        @Override
        public float a(float x) {
            x--;
            return x * x * ((2 + 1) * x + 2) + 1;
        }
    };

    /** apply(alpha) */
    public abstract float a(float alpha);

    /** apply(start, end, alpha) */
    public float b(float start, float end, float alpha) {
        return start + (end - start) * a(alpha);
    }

    /** ElasticOut(value, power, bounces) */
    public static class h_2 extends e_2 {
        final float value, power, bounces;

        public h_2(float value, float power, int bounces) {
            this.value = value;
            this.power = power;
            this.bounces = bounces * (float) Math.PI * (bounces % 2 == 0 ? 1 : -1);
        }

        @Override
        public float a(float x) {
            if (x == 0) {
                return 0;
            }
            x = 1 - x;
            // Math.sin gives the exact sine here, where libGDX's ElasticOut takes it from
            // MathUtils' lookup table.
            return 1 - (float) Math.pow(value, power * (x - 1)) * (float) Math.sin(x * bounces);
        }
    }

    /** Sine: (1 - cos(pi x)) / 2 */
    public static class l_2 extends e_2 {
        @Override
        public float a(float x) {
            // Math.cos gives the exact cosine here, where libGDX's sine curve takes it from
            // MathUtils' lookup table.
            return (1 - (float) Math.cos(x * Math.PI)) / 2;
        }
    }

    /** Pow(power): in then out. */
    public static class m_2 extends e_2 {
        final int power;

        public m_2(int power) {
            this.power = power;
        }

        @Override
        public float a(float x) {
            if (x <= 0.5f) {
                return (float) Math.pow(x * 2, power) / 2;
            }
            return (float) Math.pow((x - 1) * 2, power) / (power % 2 == 0 ? -2 : 2) + 1;
        }
    }

    /** PowOut(power) */
    public static class n_2 extends e_2 {
        final int power;

        public n_2(int power) {
            this.power = power;
        }

        @Override
        public float a(float x) {
            return (float) Math.pow(x - 1, power) * (power % 2 == 0 ? -1 : 1) + 1;
        }
    }

    /** Smoother (fade): x^3 (x (6x - 15) + 10) */
    public static class o extends e_2 {
        @Override
        public float a(float x) {
            return x * x * x * (x * (x * 6 - 15) + 10);
        }
    }
}
