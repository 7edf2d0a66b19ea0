package logging;

import app.config.ConversionListener;

/**
 * Conversion-event sink used while the ad SDK is not initialized: every event is dropped.
 */
public final class NoopLogSink implements ConversionListener {
    @Override
    public void logEvent(int eventType, String payload) {
    }
}
