// Stands in for the AppBrain SDK's mediation registry: names a mediated placement (ad type and ad id, as the config cache keys it) and records when its ad was shown.
package mediation;

import app.config.AdId;

public final class MediationRegistry {
    private static final MediationRegistry instance = new MediationRegistry();

    public static MediationRegistry getInstance() {
        return instance;
    }

    public String buildRequestUrl(AdId adId, int adType) {
        return com.google.android.gms.internal.ads.a_2.f(adType) + "/" + adId.id;
    }

    /** State 3: the placement's ad is on screen. */
    public void markShown(String adUnitId) {
        MediationTracker tracker = MediationTracker.getInstance();
        synchronized (tracker) {
            MediationTracker.Record record = tracker.findRecord(adUnitId);
            if (record != null) {
                record.state = 3;
                tracker.updateRecord(record);
            }
        }
    }
}
