package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A {@code LinkedHashMap} that keeps at most {@code MAX_ENTRIES} entries by evicting the eldest
 * (insertion-order) entry on every overflowing put. Used by {@link BackoffTracker}.
 */
public final class BoundedMap<K, V> extends LinkedHashMap<K, V> {

    private static final int MAX_ENTRIES = 32;

    /**
     * LinkedHashMap calls this after each put, so the 33rd distinct key evicts the oldest inserted
     * one.
     */
    @Override
    public final boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
        return size() > MAX_ENTRIES;
    }

}
