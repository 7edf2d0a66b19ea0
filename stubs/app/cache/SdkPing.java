// Stands in for the AppBrain SDK's ping client (its server is out of reach: it never pings).
package app.cache;

public final class SdkPing {
    private static final SdkPing instance = new SdkPing();

    public static SdkPing getInstance() {
        return instance;
    }
}
