// Stands in for the AppBrain SDK's ad options; AdRequest is a rate limit read from the SDK settings (interval setting and its default in seconds).
package app.api;

public final class AdOptions {
    public static final class AdRequest {
        public final String intervalKey;
        public final int defaultIntervalSeconds;
        public final String sampleKey;

        public AdRequest(String intervalKey, int defaultIntervalSeconds, String sampleKey) {
            this.intervalKey = intervalKey;
            this.defaultIntervalSeconds = defaultIntervalSeconds;
            this.sampleKey = sampleKey;
        }
    }
}
