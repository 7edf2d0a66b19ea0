/*
 * Holds mutable static tuning floats. On class load, jitter's 0.2 default is replaced by one of
 * five table entries.
 */
package game.scoring;

import android.util.SparseArray;

import store.LongStore;

public final class Tuning {

	public static float jitter = 0.2F;
	public static float bonus = 10F;
	public static float minimum = 1F;
	public static float penalty = 0.1F;
	public static float threshold = 0.05F;
	public static float offset = -0.3F;

	static {
		SparseArray<Long> entries = LongStore.entries;
		int index;
		synchronized (LongStore.class) {
			// LongStore.current() is read under the LongStore class lock. Its remainder by 5
			// indexes values, so 7 selects 0.075F.
			index = (int) (LongStore.current() % 5);
		}
		// The stored value picks a fixed jitter bucket
		float[] values = new float[] { 0.025F, 0.05F, 0.075F, 0.1F, 0.15F };
		jitter = values[index];
	}

}
