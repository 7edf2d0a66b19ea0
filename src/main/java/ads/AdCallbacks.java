/*
 * Implements the analytics sink for a pair of activities. Error reports go to a lazily created
 * shared EventLogger when SdkState is enabled, or to a new NoopLogSink otherwise. String lookups
 * pass straight to the app dispatcher.
 */
package ads;

import app.config.ConversionListener;
import app.screens.AnalyticsSink;
import app.support.AppUtils;
import app.ui.EventLogger;
import app.ui.SdkState;
import com.zalnonex.match.MainActivityWithAds;
import logging.NoopLogSink;

public final class AdCallbacks implements AnalyticsSink {
    public final MainActivityWithAds primaryActivity;
    public final MainActivityWithAds secondaryActivity;

    /**
     * The sink is chosen again on every call, so a change to SdkState applies from the next
     * report. The class lock lets only one thread create the shared logger.
     */
    public final void reportError(int code, String message) {
        ConversionListener sink;
        if (SdkState.instance.isEnabled()) {
            synchronized (EventLogger.class) {
                if (EventLogger.instance == null) {
                    EventLogger.instance = new EventLogger();
                }
                sink = EventLogger.instance;
            }
        } else {
            sink = new NoopLogSink();
        }
        sink.logEvent(code, message);
    }

    public final String localize(String key, String defaultValue) {
        return AppUtils.getDispatcher().getStringValue(key, defaultValue);
    }

    public AdCallbacks(MainActivityWithAds primary, MainActivityWithAds secondary) {
        this.primaryActivity = primary;
        this.secondaryActivity = secondary;
    }
}
