/*
 * Holds an LruCache created with initial capacity ceil(100 / 0.75) + 1, which is 135.
 */
package app.core2;

public final class CacheHolder<K, T> {
	public final LruCache cache;

	public CacheHolder() {
		int capacity = (int) Math.ceil(100 / 0.75F) + 1;
		this.cache = new LruCache(capacity);
	}
}
