// Stands in for the AppBrain SDK's dialog border styles (stroke width per style).
package app.theme;

public final class BorderStyles {
    /** Stroke width in dp: style 2 is the thin frame, the others the thick one. */
    public static int widthDp(int style) {
        return style == 2 ? 4 : 8;
    }
}
