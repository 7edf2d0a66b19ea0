/*
 * Caches offer responses fetched from the ad server, keyed by screen reason, level and tag, and
 * picks one offered package from a response by weight. fetchOffer answers from a fresh cache entry
 * when there is one. Otherwise it queues the callback under the key, and only the first caller for
 * that key starts a background request. When the result arrives, it is cached with an expiry, and
 * every queued callback for the key is invoked with it. CachedOffers.pickOfferIndex reads the
 * shared lastPackage so that the same package is not picked twice in a row.
 */
package app.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import app.core2.BackgroundTask;
import app.core2.Callback;
import app.core2.MarketLauncher;
import app.core2.RandomUtil;
import app.proto.AdCard;
import app.proto.AdRequest;
import app.proto.EventRecord;
import app.api.ScreenReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class OfferCache
{
    public static OfferCache instance;
    /**
     * Maps CacheKey to CacheEntry; failed fetches are stored too, as entries with null offers.
     */
    public final HashMap cache = new HashMap();
    /**
     * Maps CacheKey to the list of callbacks waiting on an in-flight request; a key is present
     * only while its request runs.
     */
    public final HashMap pending = new HashMap();
    public String lastPackage;

    public final void fetchOffer(ScreenReason screenReason, Integer level, String tag, Callback<CachedOffers> callback) {
        CacheKey cacheKey = new CacheKey(screenReason, level, tag);
        CacheEntry cached = (CacheEntry)this.cache.get(cacheKey);
        long now = SystemClock.elapsedRealtime();
        // A cached null (a failed fetch) also counts as a hit until it expires, so failures are
        // not retried for two minutes.
        if ((cached != null) && (cached.expiry > now)) {
            callback.accept(cached.offers);
        } else {
            // Checked before this caller's callback is queued, so a second caller for the same key
            // only joins the list and does not start another request.
            boolean requestPending = this.pending.containsKey(cacheKey);
            List callbacks = (List)this.pending.get(cacheKey);
            if (callbacks == null) {
                callbacks = new ArrayList();
                this.pending.put(cacheKey, callbacks);
            }
            callbacks.add(callback);
            if (!requestPending) {
                final CacheKey key = cacheKey;
                now = SystemClock.elapsedRealtime();

                new BackgroundTask() {
                    @Override
                    public final Object runInBackground(Object[] params) {
                        u7.l_2.a_2 request = AdRequest.newBuilder();
                        // Only non-null or non-empty key parts are written into the request, each
                        // paired with its presence bit.
                        if (key.source != null) {
                            request.m();
                            AdRequest message = (AdRequest) request.b;
                            message.presenceBits |= 2;
                            message.source = key.source.value;
                        }
                        if (key.level != null) {
                            int intValue = key.level;
                            request.m();
                            AdRequest message = (AdRequest) request.b;
                            message.presenceBits |= 0x40;
                            message.adId = intValue;
                        }
                        if (!TextUtils.isEmpty(key.tag)) {
                            request.m();
                            AdRequest message = (AdRequest) request.b;
                            message.presenceBits |= 0x10;
                            message.tag = key.tag;
                        }

                        AdCard result = null;
                        try {
                            AdRequestManager manager = AdRequestManager.getInstance();
                            AdRequest built = (AdRequest) request.k();
                            u7.y_2<AdCard> parser = AdCard.DEFAULT_INSTANCE.l();
                            byte[] bytes = manager.exec(built, "ba");
                            // Any exception from building, sending or parsing leaves result null,
                            // so callers get null instead of an error.
                            result = (AdCard) (bytes == null ? null : parser.a(bytes));
                        } catch (Exception e) {
                        }
                        return result;
                    }

                    @Override
                    public final void onPostResult(Object o) {
                        AdCard result = (AdCard) o;
                        OfferCache.CachedOffers offers = result == null ? null : new OfferCache.CachedOffers(result);
                        // A null result is cached, as is a response without presence bit 0x4; a
                        // response with that bit set is passed to the callbacks but not cached, so
                        // the next fetch requests again.
                        if ((offers == null) || ((offers.response.presenceBits & 0x4) != 4)) {
                            OfferCache.CacheEntry entry = new OfferCache.CacheEntry(offers);
                            OfferCache.this.cache.put(key, entry);
                        }

                        // Removing the list ends the in-flight state for the key, so a later
                        // fetchOffer that misses the cache starts a new request. The maps are
                        // plain HashMaps with no locking.
                        List<Callback<OfferCache.CachedOffers>> callbacks = (List<Callback<OfferCache.CachedOffers>>) OfferCache.this.pending.remove(key);
                        for (Callback<OfferCache.CachedOffers> callback : callbacks)
                            callback.accept(offers);
                    }
                }

                .execute(new Void[0]);
            }
        }
    }

    /**
     * Value key for the cache; any of the three parts may be null.
     */
    public static final class CacheKey
    {
        public final ScreenReason source;

        public final Integer level;

        public final String tag;

        public CacheKey(ScreenReason source, Integer level, String tag)
        {
            this.source = source;
            this.level = level;
            this.tag = tag;
        }

        @Override
        public final boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }

            if ((obj == null) || (CacheKey.class != obj.getClass()))
            {
                return false;
            }

            CacheKey cacheKey = (CacheKey)obj;

            // The source is compared by identity, not with equals.
            if (source != cacheKey.source)
            {
                return false;
            }

            // Two null levels or two null tags count as equal.
            if (level != null ? !level.equals(cacheKey.level) : cacheKey.level != null)
            {
                return false;
            }

            return tag != null ? tag.equals(cacheKey.tag) : cacheKey.tag == null;
        }

        @Override
        public final int hashCode()
        {
            // Null parts hash as 0, so a key with all three parts null hashes to 0, consistent
            // with equals.
            int result = source != null ? source.hashCode() : 0;
            result = 31 * result + (level != null ? level.hashCode() : 0);
            result = 31 * result + (tag != null ? tag.hashCode() : 0);

            return result;
        }
    }

    public static final class CacheEntry
    {
        public final OfferCache.CachedOffers offers;
        public final long expiry;

        public CacheEntry(OfferCache.CachedOffers offers)
        {
            this.offers = offers;

            // Failed fetches expire after 120 seconds and successful ones after 420; for example,
            // a success cached at elapsedRealtime 10,000 ms expires at 430,000 ms.
            long expirySec = offers == null ? 120 : 420;
            expiry = SystemClock.elapsedRealtime() + expirySec * 1000;
        }
    }

    /**
     * Inner class, so it reads and updates lastPackage on the owning OfferCache.
     */
    public final class CachedOffers
    {
        public final AdCard response;

        public CachedOffers(AdCard response)
        {
            this.response = response;
        }

        public final int pickOfferIndex() {
            List candidateIndexes = new ArrayList();

            // candidates are offered packages that are not installed and were not picked last time
            for (int i = 0; i < this.response.packages.size(); i++) {
                String pkg = this.response.packages.get(i);
                if (!pkg.equals(OfferCache.this.lastPackage)) {
                    PackageInfo packageInfo;
                    try {
                        // A package counts as installed only when this lookup succeeds.
                        packageInfo = MarketLauncher.packageManager().getPackageInfo(pkg, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        packageInfo = null;
                    } catch (Throwable e) {
                        if (app.core2.AppContext.appContext != null) {
                            EventLogger reporter = EventLogger.getInstance();
                            EventRecord.Builder event = EventLogger.newEvent(4);
                            String message = e.getMessage();
                            event.m();
                            EventRecord error = event.b;
                            if (message != null) {
                                error.bitField0 |= 0x10;
                                error.message = message;
                            }
                            reporter.logEvent(event);
                        }
                        packageInfo = null;
                    }
                    if (packageInfo == null)
                        candidateIndexes.add(Integer.valueOf(i));
                }
            }
            // Returns -1 when every package is installed or equals the last pick.
            if (candidateIndexes.isEmpty()) {
                return -1;
            }
            // The total weight covers only the candidates, so installed packages take no share of
            // the draw.
            int weight = 0;
            for (Integer i : (ArrayList<Integer>)candidateIndexes) {
                weight += ((u7.m_2)this.response.weights).h(i.intValue());
            }
            int rnd = RandomUtil.randomInt(weight);
            // Each candidate's weight is subtracted in turn until rnd goes negative. With
            // candidates 0 and 2 of weight 3 and 1 and rnd 3: 3−3 = 0 is not negative, then 0−1 =
            // −1 picks index 2.
            for (Integer i : (ArrayList<Integer>)candidateIndexes) {
                rnd -= ((u7.m_2)this.response.weights).h(i.intValue());
                if (rnd < 0) {
                    // Storing the pick excludes this package from the next call's candidates.
                    OfferCache.this.lastPackage = ((String)this.response.packages.get(i.intValue()));
                    return i;
                }
            }
            return -1;
        }
    }
}
