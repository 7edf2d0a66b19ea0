// Stands in for the AppBrain SDK's native banner renderer base: it makes a banner view for a slot size and picks the layout kind.
package app.ui;

public abstract class ImpressionTracker extends BannerRenderer {
    /** The view for a {@code width} x {@code height} px slot, or null when none fits. */
    public abstract ViewHandle createHandle(int width, int height);

    /** 1 the configured banner layout, 2 the card layout (a slot taller than wide), 3 none (an empty slot). */
    public int classify(int width, int height) {
        if (width <= 0 || height <= 0) {
            return 3;
        }
        return height > width ? 2 : 1;
    }
}
