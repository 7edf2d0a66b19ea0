// Stands in for the AppBrain SDK's record of its last server ping: the time of the last settings response.
package app.core2;

import app.ui.AppSettings;

public final class PingStore {
    private static final PingStore instance = new PingStore();

    public static PingStore getInstance() {
        return instance;
    }

    /** Seconds since the epoch; 0 when the server never answered. */
    public long getLastPingSeconds() {
        return AppSettings.SettingsHolder.instance.lastRecordTime / 1000L;
    }
}
