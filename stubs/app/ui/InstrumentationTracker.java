// Stands in for the AppBrain SDK's click instrumentation: keeps the ad clicks for the SDK's background service to report.
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class InstrumentationTracker {
    public static final class Holder {
        public static final InstrumentationTracker INSTANCE = new InstrumentationTracker();
    }

    public final List<String> clicks = new ArrayList<>();

    public synchronized void trackClick(String adId, String clickUrl, String extraData) {
        clicks.add(adId + " " + clickUrl + " " + extraData);
    }
}
