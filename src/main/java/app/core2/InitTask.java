/*
 * Runs one-time startup on the calling thread: it opens the three preference stores, loads or
 * creates the persisted "expbits" seed, derives per-slot hash bits for ScreenEvents and releases
 * its latch. It then marks the owner initialized and runs the queued tasks, main-thread ones
 * through a posted runnable and background ones inline.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import app.util.Hashing;
import games.internal.AppConstants;

public final class InitTask implements Runnable {

	public final SdkPrefs owner;

	public InitTask(SdkPrefs sdkPrefs) {
		this.owner = sdkPrefs;
	}

	@Override
	public final void run() {

		// Open the SDK prefs first, they hold the experiment seed
		SdkPrefs.PrefsStore.openPrefs(owner.sdkPrefs);

		final PrefStore prefs = owner.sdkPrefs.prefs;
		final String packageName = AppContext.getContext().getPackageName();
		
		CountDownLatch ready = ScreenEvents.ready;
		boolean seedExists;
		synchronized (prefs) {
			seedExists = prefs.strings.containsKey("expbits") || prefs.longs.containsKey("expbits");
		}
		if (!seedExists) {
			final SecureRandom random = new SecureRandom();
			// A new seed hashes the package name plus a random hex suffix and is saved, so later
			// runs reuse it.
			long seed = ScreenEvents.seed = Hashing.hash(packageName + Long.toHexString(random.nextLong()));
			PrefsEditor edit = new PrefsEditor(prefs);
			edit.putLong("expbits", seed);
			edit.apply();
		} else {
			ScreenEvents.seed = prefs.getLong("expbits", -1L);
		}

		ScreenEvents.bits = new long[ScreenEvents.Slot.values().length];
		String seedHex = Long.toHexString(ScreenEvents.seed);
		for (int i = 0; i < ScreenEvents.bits.length; ++i) {
			if (ScreenEvents.Slot.values()[i].enabled) {
				String keyHex = seedHex + Integer.toString(i);
				// Each enabled slot hashes the seed's hex plus its index, so seed hex "1f" and
				// slot 3 give "1f3"; disabled slots stay 0.
				ScreenEvents.bits[i] = Hashing.hash(keyHex);
			}
		}
		ready.countDown();

		// The unsigned bits of slot 7 decide whether the main thread handler
		// is replaced by one from the handler factory
		long v = ScreenEvents.bits[7];
		// Clearing the sign bit makes the value non-negative, so the remainder is 0 or 1; for
		// example -3 becomes a large odd positive number, which gives bucket 1.
		int bucket = (int) ((v < 0L ? v ^ 0x8000000000000000L : v) % 2);
		if (bucket == 1) {
			HandlerFactory f = AppDialogs.handlerFactory();
			Handler mainThreadHandler = f
					.createHandler(Looper.getMainLooper());
			ThreadUtils.mainHandler = mainThreadHandler;
		}

		SdkPrefs.PrefsStore.openPrefs(owner.internalPrefs);

		SdkPrefs.PrefsStore.openPrefs(owner.externalPrefs);

		int buildFlags = AppConstants.buildFlags;

		// Set before draining, so tryEnqueue refuses new tasks; a task offered after the drain is
		// run by its caller and is not lost.
		owner.initState = SdkPrefs.INITIALIZED;

		ThreadUtils.postToMain(new Runnable() {

			@Override
			public final void run() {
				ArrayList<Runnable> runnables = SdkPrefs.TaskQueue
						.drain(owner.mainThreadTasks);
				for (Runnable runnable : runnables) {
					runnable.run();
				}
			}
		});

		ArrayList<Runnable> runnables = SdkPrefs.TaskQueue
				.drain(owner.backgroundTasks);
		for (Runnable runnable : runnables) {
			runnable.run();
		}
	}
}
