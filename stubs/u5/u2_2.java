// Stand-in for the Google Mobile Ads client singleton behind MobileAds (b() = getInstance, e = lock, f = settings manager, set once the SDK is initialised).
package u5;

public final class u2_2 {
    private static final u2_2 instance = new u2_2();

    public final Object e = new Object();
    public a_2 f;

    public static u2_2 b() {
        return instance;
    }

    /** The SDK's settings manager: keeps the app muted state (zzp = setAppMuted). */
    public static class a_2 {
        public boolean muted;

        public void zzp(boolean muted) throws android.os.RemoteException {
            this.muted = muted;
        }
    }
}
