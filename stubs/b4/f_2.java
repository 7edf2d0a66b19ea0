// Stand-in for libGDX MathUtils (a = clamp, b/f = cos/sin in radians, c/g = cos/sin in degrees).
package b4;

public final class f_2 {
    private f_2() {
    }

    public static float a(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float b(float radians) {
        return (float) Math.cos(radians);
    }

    public static float f(float radians) {
        return (float) Math.sin(radians);
    }

    public static float c(float degrees) {
        return (float) Math.cos(Math.toRadians(degrees));
    }

    public static float g(float degrees) {
        return (float) Math.sin(Math.toRadians(degrees));
    }
}
