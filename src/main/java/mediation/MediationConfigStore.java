/*
 * Hands out mediation configs for an ad id and ad type, serving them from an in-memory map when
 * they are fresh and otherwise starting a ConfigFetchTask. The map is loaded from the
 * "ab_mediation_cfg" shared preferences at construction, and ConfigFetchTask writes back to both
 * the map and the preferences. Freshness is checked against the current time, with an upper bound
 * on how far in the future an expiry may lie.
 */
package mediation;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import proto.NetworkRequest;
import app.config.AdId;
import app.core2.AppContext;
import app.core2.Callback;
import app.message.EnumMappers;
import app.message.MediationConfig;
import app.ui.CacheManager;
import app.ui.SdkState;
import proto.FloatValueList;

/**
 * Contains logic to fetch the active mediation config from the server. This also keeps a cache
 * in memory and in the shared preferences.
 */
public final class MediationConfigStore {
    /**
     * These values serve both as the largest cache lifetime a config can get and as the furthest
     * expiry that isFresh accepts.
     */
    public static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    public static final long SHORT_TTL_MILLIS = TimeUnit.SECONDS.toMillis(30);
    public static MediationConfigStore instance;

    public final HashMap<String, CachedConfig> configs;
    public final SharedPreferences prefs;
    public final CacheManager cacheStore;

    public MediationConfigStore() {
        CacheManager manager;
        // The shared CacheManager is created lazily under the class lock, so concurrent
        // constructors end up with the same instance.
        synchronized (CacheManager.class) {
            if (CacheManager.instance == null) {
                CacheManager.instance = new CacheManager();
            }
            manager = CacheManager.instance;
        }
        cacheStore = manager;
        prefs = AppContext.getContext().getSharedPreferences("ab_mediation_cfg", 0);

        // Fill our internal cache from the shared prefs
        HashMap<String, CachedConfig> m = new HashMap<>();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            try {
                // A value that is not a String, lacks an underscore, has a non-numeric prefix or
                // holds bad Base64 throws, and only that entry is skipped.
                String value = (String) e.getValue();
                String[] valueSplit = value.split("_", 2);
                long expiresAt = Long.parseLong(valueSplit[0]);
                // Expired entries are left out of the map but are not removed from the preferences
                // here.
                if (!isFresh(expiresAt)) {
                    continue;
                }
                byte[] configEncoded = Base64.decode(valueSplit[1], Base64.DEFAULT);
                MediationConfig config = u7.l_2.t(MediationConfig.DEFAULT_INSTANCE,
                        configEncoded);
                m.put(e.getKey(), new CachedConfig(config, expiresAt));
            } catch (Exception e2) {
                // Entries that cannot be parsed are skipped
            }
        }
        configs = m;
    }

    public static boolean isFresh(long expiresAt) {
        long current = System.currentTimeMillis();
        long expiresDelta = expiresAt - current;
        // With the day cap, an expiry one hour ahead passes. One already reached gives a delta of
        // 0 or less and fails, and so does one two days ahead, which reaches the cap.
        if (expiresDelta <= 0) {
            // Expired
            return false;
        }
        long millis = SdkState.instance.isShortCacheEnabled() ? SHORT_TTL_MILLIS : DAY_MILLIS;
        if (expiresDelta >= millis) {
            // Suspiciously far away
            return false;
        }
        return true;
    }

    public static void logConfig(String s, MediationConfig config) {
        if (config != null) {
            int i = 0;
            while (true) {
                if (i >= config.networks.size()) {
                    return;
                }
                EnumMappers.getNetworkName(config.networks.get(i).getNetworkType());
                FloatValueList floatList = (FloatValueList) config.weights;
                floatList.checkIndex(i);
                float weightPercent = floatList.values[i];
                i++;
            }
        }
    }

    public final void fetchConfig(AdId adId, int adType, final Callback callback) {
        NetworkRequest request = MediationUtil.buildRequest(adId, adType);
        // When no request can be built, the callback runs at once with null.
        if (request == null) {
            callback.accept(null);
            return;
        }
        String cacheKey = com.google.android.gms.internal.ads.a_2.f(adType) + "/" + adId.id;
        final CachedConfig cached = configs.get(cacheKey);
        // A fresh hit calls the callback synchronously; a miss or stale entry completes it later
        // through the task.
        if (cached != null && isFresh(cached.expiresAt)) {
            logConfig("Returning existing mediation config", cached.config);
            callback.accept(cached.config);
            return;
        }
        new ConfigFetchTask(this, request, cached, cacheKey, callback).execute(new Void[0]);
    }

    public static final class CachedConfig {
        public final MediationConfig config;
        public final long expiresAt;

        public CachedConfig(MediationConfig config, long expiresAt) {
            this.config = config;
            this.expiresAt = expiresAt;
        }
    }
}
