package app.core2;

/**
 * Lazily computes a single value once, using double-checked locking.
 * 
 * @param <T>
 *            The type of object being provided.
 */
public final class LazyValue<T> implements Provider<T> {
	public final Provider<T> provider;
	public volatile T v;
	
	public LazyValue(Provider<T> p) {
		this.provider = p;
	}

	@Override
	public final T get() {
		T result = v;
		// A provider returning null is called again on every get.
		if (result == null) {
			synchronized (this) {
				result = v;
				if (result == null) {
					v = result = provider.get();
					initialized = true;
				}
			}
		}
		return result;
	}

	public volatile boolean initialized = false;
	
}
