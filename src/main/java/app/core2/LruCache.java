/*
 * Access-ordered map of soft references that evicts the least recently accessed entry once size
 * exceeds 100; the constructor argument only sets the initial capacity.
 */
package app.core2;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap<Object, SoftReference<Object>> {
	public final int maxSize;

	public LruCache(int size) {
		super(size, 0.75f, true);
		this.maxSize = 100;
	}

	@Override
	public final boolean removeEldestEntry(Map.Entry<Object, SoftReference<Object>> eldest) {
		return this.size() > this.maxSize;
	}
}
