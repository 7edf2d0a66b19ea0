/*
 * Fetches the mediation config for one cache key, caches it and hands it to a callback.
 * runInBackground sends the ad request, plus the cached config's version if one exists, to the
 * "conf" endpoint and parses the reply. Any network error yields null. onPostResult stores a
 * non-null config with an expiry time in the store's in-memory map, rewrites the shared
 * preferences from that map, and then calls the callback with the config or null.
 */
package mediation;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import proto.NetworkRequest;
import app.core2.BackgroundTask;
import app.core2.Callback;
import app.core2.SdkPrefs;
import app.message.MediationConfig;
import app.message.MediationRequest;
import app.ui.SdkState;
import network.RequestException;

/**
 * Contacts the AppBrain server to retrieve the active config, and stores the result in the cache
 * and callback.
 */
public final class ConfigFetchTask extends BackgroundTask {

    public final Callback callback;
    public final MediationConfigStore store;
    public final String cacheKey;
    public final MediationConfigStore.CachedConfig cached;
    public final NetworkRequest request;

    public ConfigFetchTask(MediationConfigStore store, NetworkRequest request,
            MediationConfigStore.CachedConfig cached, String cacheKey, Callback callback) {
        this.store = store;
        this.request = request;
        this.cached = cached;
        this.cacheKey = cacheKey;
        this.callback = callback;
    }

    @Override
    public final Object runInBackground(Object[] params) {
        try {
            MediationRequest.Builder builder = MediationRequest.newBuilder();
            builder.setAdRequest(request);
            if (cached != null) {
                // A stale cached entry is still passed in from fetchConfig, so its version can be
                // sent along with the request.
                builder.setCachedVersion(cached.config.version);
            }
            byte[] response = store.cacheStore.sendRequest((MediationRequest) builder.k(),
                    "conf");
            if (response != null) {
                return u7.l_2.t(MediationConfig.DEFAULT_INSTANCE, response);
            }
        } catch (IOException | RequestException e) {
            // The fetch failed; no config is delivered
        }
        return null;
    }

    @Override
    public final void onPostResult(Object result) {
        MediationConfig config = (MediationConfig) result;
        MediationConfigStore.logConfig("Fetched new mediation config from server", config);
        if (config != null) {
            // The expiry is the smaller of the server TTL and the cap: a 3600 s TTL gives
            // 3,600,000 ms under the day cap, but only 30,000 ms when the short cache is enabled.
            long ttlMillis = Math.min(SdkState.instance.isShortCacheEnabled()
                    ? MediationConfigStore.SHORT_TTL_MILLIS : MediationConfigStore.DAY_MILLIS,
                    config.cacheTtlSeconds * 1000L);
            HashMap<String, MediationConfigStore.CachedConfig> configs = store.configs;
            configs.put(cacheKey, new MediationConfigStore.CachedConfig(config,
                    System.currentTimeMillis() + ttlMillis));

            // Persist all fresh configs
            SharedPreferences.Editor editor = store.prefs.edit();
            // The preferences are cleared and rewritten from the map, so entries that are no
            // longer fresh drop out of storage while they stay in memory. Each value is written as
            // "expiresAt_base64", the format the store's constructor splits on the first
            // underscore.
            editor.clear();
            for (Map.Entry<String, MediationConfigStore.CachedConfig> entry : configs.entrySet()) {
                MediationConfigStore.CachedConfig value = entry.getValue();
                if (MediationConfigStore.isFresh(value.expiresAt)) {
                    editor.putString(entry.getKey(), value.expiresAt + "_"
                            + Base64.encodeToString(value.config.h(), Base64.DEFAULT));
                }
            }
            SdkPrefs.applyOrCommit(editor);
        }
        // The callback also runs when the fetch failed, receiving null.
        callback.accept(config);
    }
}
