package app.ui;

import android.os.SystemClock;

import app.config.AdId;

import java.util.Iterator;

/**
 * Failure backoff per ad id: the delay starts at two seconds and doubles with each further
 * failure. Entries more than 30 minutes past their delay count as expired.
 */
public final class BackoffTracker<T> {

    public final BoundedMap<AdId, Backoff> entries = new BoundedMap<AdId, Backoff>();

    /**
     * Milliseconds until key may be tried again. It is 0 with no entry or with an entry more than
     * 30 minutes past its delay, and it is never negative.
     */
    public synchronized long getRemainingDelay(final AdId key) {
        Backoff backoff = entries.get(key);
        long delay = backoff == null
                ? 0
                : SystemClock.elapsedRealtime() > backoff.timestamp + backoff.delay + 30 * 60 * 1000L // expired entry
                ? 0
                : backoff.timestamp + backoff.delay - SystemClock.elapsedRealtime();
        return delay < 0 ? 0 : delay;
    }

    /**
     * Expired entries are dropped first, so a key that fails again after expiry restarts at 2000.
     */
    public synchronized void recordFailure(final AdId key) {
        final Iterator<Backoff> iterator = entries.values().iterator();
        while (iterator.hasNext()) {
            Backoff backoff = iterator.next();
            if (SystemClock.elapsedRealtime() > backoff.timestamp + backoff.delay + 30 * 60 * 1000L) { // expired entry
                iterator.remove();
            }
        }
        Backoff backoff = entries.remove(key); // entries is a LinkedHashMap, so remove then put of the same key puts it at the end of iteration order
        if (backoff == null) {
            backoff = new Backoff();
        } else {
            backoff.timestamp = SystemClock.elapsedRealtime();
            // Doubling stops once the delay is past 128000: 2000, 4000, ..., 128000, then 256000,
            // which stays the cap.
            if (backoff.delay <= 64 * 2000L) {
                backoff.delay *= 2;
            }
        }
        // Now last in order, this key is evicted only after the other 31 when BoundedMap
        // overflows.
        entries.put(key, backoff);
    }

    /** Forgets the backoff of the given id. */
    public synchronized void reset(final AdId key) {
        entries.remove(key);
    }

    public static final class Backoff
    {
        public long timestamp = SystemClock.elapsedRealtime();
        public long delay = 2 * 1000L;
    }

}
