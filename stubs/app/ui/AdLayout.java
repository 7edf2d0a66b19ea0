// Stands in for the AppBrain SDK's ad layout styling: an item's style (its colour) and the layout's dp scale.
package app.ui;

public final class AdLayout {
    public static final class Style {
        public final int color;

        public Style(int color) {
            this.color = color;
        }
    }

    /** One styled element of an ad layout. */
    public static final class AdItem {
        public final Style style;

        public AdItem(Style style) {
            this.style = style;
        }
    }

    /** Converts the layout's dp sizes to pixels. */
    public static final class Scale {
        public final float density;

        public Scale(float density) {
            this.density = density;
        }

        public float toScaledPx(float dp) {
            return dp * density;
        }
    }
}
