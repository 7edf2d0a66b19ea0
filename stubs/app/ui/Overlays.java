// Stands in for the AppBrain SDK's overlay entry point (a server-pushed overlay; the in-tree OverlayHelper is its fuller twin, not yet in the build).
package app.ui;

import android.app.Activity;

public final class Overlays {
    /** The SDK servers push no overlay here, so there is nothing to show. */
    public static void showOverlay(Activity activity) {
    }
}
