package store;

import android.util.SparseArray;

import java.util.Random;

/**
 * Long values kept for the process by key. The current value is drawn once, never negative, and
 * then stays the same, so whatever the game buckets by it stays in one bucket for the process.
 */
public final class LongStore {
	public static final SparseArray<Long> entries = new SparseArray<Long>();

	public static synchronized long current() {
		Long value = entries.get(0);
		if (value == null) {
			value = Long.valueOf(new Random().nextInt(Integer.MAX_VALUE));
			entries.put(0, value);
		}
		return value.longValue();
	}
}
