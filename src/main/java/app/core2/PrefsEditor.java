/*
 * Implements SharedPreferences.Editor by writing straight into a PrefStore's maps under the
 * store's lock, so edits are visible to readers at once instead of being staged until apply. apply
 * and commit only bump changeCount and schedule a FlushTask, leaving the disk write to
 * PrefStore.writeToFile.
 */
package app.core2;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsEditor implements SharedPreferences.Editor {
	public final PrefStore store;

	public PrefsEditor(PrefStore store) {
		this.store = store;
	}

	@Override
	public final boolean commit() {
		// Returns true without waiting for the write, so a later disk failure is not reported
		// here.
		apply();
		return true;
	}

	@Override
	public final void apply() {
		PrefStore store = this.store;
		store.changeCount.incrementAndGet();
		if (store.saveScheduled.compareAndSet(false, true)) {
			ThreadUtils.postToMainDelayed(new FlushTask(store), 100L);
		}
	}

	@Override
	public final SharedPreferences.Editor putString(String key, String value) {
		PrefStore store = this.store;
		synchronized(this.store) {
			store.strings.put(key, value);
		}
		return this;
	}

	@Override
	public final SharedPreferences.Editor putStringSet(String key, Set<String> set) {
		throw new UnsupportedOperationException();
	}

	@Override
	public final SharedPreferences.Editor putInt(String key, int value) {
		PrefStore store = this.store;
		synchronized(this.store) {
			store.longs.put(key, (long) value);
		}
		return this;
	}

	@Override
	public final SharedPreferences.Editor putLong(String key, long value) {
		PrefStore store = this.store;
		synchronized(this.store) {
			store.longs.put(key, value);
		}
		return this;
	}

	@Override
	public final SharedPreferences.Editor putFloat(String key, float value) {
		PrefStore store = this.store;
		synchronized(this.store) {
			// Stores the float's raw bits widened to long, so 1.0f becomes 1065353216; readers
			// must apply Float.intBitsToFloat to the int value to recover the float.
			store.longs.put(key, (long) Float.floatToIntBits(value));
		}
		return this;
	}

	@Override
	public final SharedPreferences.Editor putBoolean(String key, boolean value) {
		PrefStore store = this.store;
		synchronized(this.store) {
			store.longs.put(key, value ? 1L : 0L);
		}
		return this;
	}

	@Override
	public final SharedPreferences.Editor remove(String key) {
		PrefStore store = this.store;
		synchronized(this.store) {
			// Clears the key from both maps, because it may be stored in either one.
			store.strings.remove(key);
			store.longs.remove(key);
		}
		return this;
	}

	@Override
	public final SharedPreferences.Editor clear() {
		PrefStore store = this.store;
		synchronized(this.store) {
			store.strings.clear();
			store.longs.clear();
		}
		return this;
	}
}
