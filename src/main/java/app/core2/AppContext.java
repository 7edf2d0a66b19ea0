package app.core2;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContext {
	@SuppressLint("StaticFieldLeak")
	public static volatile Context appContext;
	public static float density = 1.0F;

	/**
	 * Scales a dimension by the display density, rounding to nearest integer.
	 */
	public static int scale(float dip) {
		// Density 0.75 and dip 0.5 round to 0, which is returned as 1. Likewise -0.5 gives -1, and
		// only 0 stays 0.
		int i = Math.round(density * dip);
		// Make sure that small margins don't get rounded down to 0
		if (i == 0) {
			return dip > 0 ? 1 : dip < 0 ? -1 : i;
		}
		return i;
	}

	/**
	 * Gets the Android application context. It must have been set earlier.
	 * 
	 * @return The Android application context.
	 */
	public static Context getContext() {
		// Read once so the check and the return use the same value.
		Context ctx = AppContext.appContext;
		if (ctx == null) {
			throw new IllegalStateException("AppContext.get() called before init()");
		}
		return ctx;
	}
}
