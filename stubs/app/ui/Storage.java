// Stands in for the AppBrain SDK's bounded in-memory store: a Store keeps at most maxSize entries, dropping the least recently used.
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Storage {
    public static final class Store<V> extends LinkedHashMap<String, V> {
        public final int maxSize;

        public Store(int maxSize) {
            super(16, 0.75f, true);
            this.maxSize = maxSize;
        }

        @Override
        protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
            return size() > maxSize;
        }
    }
}
