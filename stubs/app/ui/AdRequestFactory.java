// Stands in for the AppBrain SDK's rate-limit factory: the limit named by an interval setting (default in seconds) and a sampling setting.
package app.ui;

import app.api.AdOptions;

public final class AdRequestFactory {
    public static AdOptions.AdRequest create(String intervalKey, int defaultIntervalSeconds, String sampleKey) {
        return new AdOptions.AdRequest(intervalKey, defaultIntervalSeconds, sampleKey);
    }
}
