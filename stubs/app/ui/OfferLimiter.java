// Stands in for the AppBrain SDK's offer rate limiter: an offer is allowed once the limit's interval (SDK setting, seconds) has passed since the time stored under the pref key.
package app.ui;

import app.api.AdOptions;

public final class OfferLimiter {
    public static final class Holder {
        public static final OfferLimiter INSTANCE = new OfferLimiter();
    }

    /** No limit allows everything. */
    public static boolean allow(String prefKey, AdOptions.AdRequest limit) {
        if (limit == null) {
            return true;
        }
        long intervalMillis = AppSettings.getLong(limit.intervalKey, limit.defaultIntervalSeconds) * 1000L;
        long last = AppSettings.get().getLong(prefKey, 0L);
        return System.currentTimeMillis() - last >= intervalMillis;
    }
}
