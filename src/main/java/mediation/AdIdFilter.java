/*
 * Keeps one shared set of ad ids, parsed from the space-separated "medadids" setting, and rebuilds
 * it only when updateAdIds is called with a version different from the last one seen.
 */
package mediation;

import java.util.HashSet;

import app.config.AdId;
import app.ui.AppSettings;

/**
 * Caches set of ad ids that should be mediated from the app.
 */
public final class AdIdFilter {
    public static final AdIdFilter INSTANCE = new AdIdFilter();

    public long lastVersion;
    public final HashSet<AdId> adIds = new HashSet<>();

    public final void updateAdIds(long version) {
        if (lastVersion == version) {
            return;
        }
        // The version is recorded before the setting is read, so a missing setting still counts as
        // applied and the set stays empty until a new version arrives.
        lastVersion = version;
        adIds.clear();
        String adIdsStr = AppSettings.getString("medadids", null);
        if (adIdsStr == null) {
            return;
        }
        String[] adIdSplit = adIdsStr.split(" ");
        for (String adIdStr : adIdSplit) {
            AdId adId = AdId.parse(adIdStr);
            if (adId != null) {
                adIds.add(adId);
            }
        }
    }
}
