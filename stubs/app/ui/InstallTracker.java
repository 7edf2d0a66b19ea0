// Stands in for the AppBrain SDK's install/click tracker: keeps the tracking events of promoted-app clicks for the SDK's background service to send.
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class InstallTracker {
    public static final class Holder {
        public static final InstallTracker INSTANCE = new InstallTracker();
    }

    public static InstallTracker getInstance() {
        return Holder.INSTANCE;
    }

    /** The events waiting to be sent: app id, kind (5 invalid url, 8 redirect), click token, data. */
    public final List<String> pending = new ArrayList<>();

    /** An offer clicked in the offerwall (kind 1), kept so the install it leads to can be told to the server. */
    public void handleInstallClick(String appId, String clickToken, String url) {
        recordEvent(appId, 1, clickToken, url, false);
    }

    public synchronized void recordEvent(String appId, int kind, String clickToken, String data, boolean sendNow) {
        pending.add(appId + " " + kind + " " + clickToken + " " + data);
    }
}
