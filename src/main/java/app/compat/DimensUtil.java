package app.compat;

import app.core2.AppContext;

/**
 * Display-density scaling and the column step of a scan side.
 */
public final class DimensUtil {
    /** Pixels for dip, as AppContext.scale. */
    public static int scale(float dip) {
        return AppContext.scale(dip);
    }

    /** Column step for a scan side: side 1 runs right to left (-1), side 2 left to right (+1). */
    public static int stepOf(int side) {
        return side == 1 ? -1 : 1;
    }
}
