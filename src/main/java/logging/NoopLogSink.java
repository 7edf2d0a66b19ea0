package logging;

import app.config.ConversionListener;

/**
 * Conversion-event sink used while the ad SDK is not initialized: every event is dropped.
 */
public final class NoopLogSink implements ConversionListener {
    @Override
    public void logEvent(int eventType, String payload) {
    }

    /**
     * True when the game runs as an instant app: play then starts directly at level 1 instead of
     * on Home. A normal install answers false.
     */
    public static boolean isAvailable(android.app.Activity activity) {
        return android.os.Build.VERSION.SDK_INT >= 26 && activity.getPackageManager().isInstantApp();
    }
}
