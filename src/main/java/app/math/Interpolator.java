package app.math;

/**
 * Linear interpolation between two points.
 */
public final class Interpolator {

    /**
     * The value on the line through (x0, y0) and (x1, y1) at x; x outside [x0, x1] extrapolates.
     */
    public static double interpolate(double x, double x0, double y0, double x1, double y1) {
        return y0 + (x - x0) * (y1 - y0) / (x1 - x0);
    }
}
