package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import games.internal.AppConstants;

/**
 * Holds three prefs stores and two task queues. initState moves through 1, 2 and 3.
 */
public final class SdkPrefs {
	public SdkPrefs() {
		new AtomicReference<>();
		initState = UNINITIALIZED;
	}

	/**
	 * The only instance of this class.
	 */
	public static final SdkPrefs INSTANCE = new SdkPrefs();

	public final TaskQueue backgroundTasks = new TaskQueue();

	public final TaskQueue mainThreadTasks = new TaskQueue();

	/**
	 * The shared preferences used for storage of SDK settings. Opened by
	 * {@link InitTask}.
	 */
	public final PrefsStore sdkPrefs = new PrefsStore("ab_sdk_pref");

	/**
	 * The shared preferences used for internal saving of SDK settings. Opened
	 * by {@link InitTask}.
	 */
	public final PrefsStore internalPrefs = new PrefsStore("ab_pref_int");

	/**
	 * The external shared preferences. Opened by {@link InitTask}.
	 */
	public final PrefsStore externalPrefs = new PrefsStore("ab_pref_ext");

	/**
	 * A named preferences file that is opened once and can be waited for.
	 */
	public final class PrefsStore {
		public PrefsStore(final String name) {
			this.name = name;
		}

		public final String name;
		public volatile PrefStore prefs;
		public final CountDownLatch openLatch = new CountDownLatch(1);

		public static PrefStore getPrefs(final PrefsStore sp) {
			int buildFlags = AppConstants.buildFlags;
			PrefStore p = sp.prefs;
			// Blocks only while INITIALIZING. Otherwise it returns null if the store is not yet
			// opened.
			if (p == null && sp.owner().initState == INITIALIZING) {
				// Block for a bit until the preferences are opened
				try {
					// A timeout or interrupt after one minute becomes a RuntimeException.
					if (!sp.openLatch.await(1, TimeUnit.MINUTES)) {
						throw new InterruptedException();
					}
				} catch (InterruptedException e) {
					throw new RuntimeException(
							"Timeout waiting for SharedPreferences to initialize.");
				}
				p = sp.prefs;
			}
			return p;
		}

		public static void openPrefs(PrefsStore sp) {
			String name = sp.name;
			Context context = AppContext.getContext();

			// PrefStore objects are shared per name across the process, so opening the same name
			// twice reuses one.
			final HashMap<String, PrefStore> instances = PrefStore.INSTANCES;
			PrefStore p;
			synchronized (instances) {
				p = instances.get(name);
				if (p == null) {
					p = PrefStore.open(context, name);
					instances.put(name, p);
				}
			}
			sp.prefs = p;
			// prefs is set before the countdown so released waiters read it.
			sp.openLatch.countDown();
		}

		private SdkPrefs owner() {
			return SdkPrefs.this;
		}
	}

	static final int UNINITIALIZED = 1;
	static final int INITIALIZING = 2;
	static final int INITIALIZED = 3;
	public volatile int initState;

	/**
	 * Applies the changes to the {@code editor} with
	 * {@link SharedPreferences.Editor#apply()} on the main thread and with
	 * {@link SharedPreferences.Editor#commit()} on other threads.
	 * 
	 * @param editor
	 *            The editor instance which should be applied/committed.
	 */
	public static void applyOrCommit(SharedPreferences.Editor editor) {
		int buildFlags = AppConstants.buildFlags;
		// apply avoids blocking the main thread. commit writes before returning on other threads.
		if (ThreadUtils.isOnMainThread()) {
			editor.apply();
		} else {
			editor.commit();
		}
	}

	/**
	 * Gets the shared preferences for saving SDK data internally.
	 * 
	 * @return Preferences that can be used for saving and loading.
	 */
	public final PrefStore getInternalPrefs() {
		return PrefsStore.getPrefs(internalPrefs);
	}

	/**
	 * Gets the shared preferences for saving SDK data.
	 * 
	 * @return Preferences that can be used for saving and loading.
	 */
	public final PrefStore getSdkPrefs() {
		return PrefsStore.getPrefs(sdkPrefs);
	}

	public final void checkInitialized() {
		// Only logs at debug level and never throws.
		Log2.checkDebug("AppBrainPrefs init not called",
				initState != UNINITIALIZED);
	}

	/**
	 * Runs a {@link Runnable} off the main thread. Until initialization is done
	 * the runnable is queued. Can be called from any thread.
	 * 
	 * @param runnable
	 *            The Runnable to run.
	 */
	public final void runWhenReady(Runnable runnable) {
		checkInitialized();
		// Before initialization the task runs later on the init thread. After it, a main-thread
		// caller hands it to a background task and other callers run it inline.
		if (!TaskQueue.tryEnqueue(
				backgroundTasks, runnable)) {
			// already initialized, run it off the main thread
			if (ThreadUtils.isOnMainThread()) {
				BackgroundTask.executeRunnable(runnable);
			} else {
				runnable.run();
			}
		}
	}

	/**
	 * Runs a {@link Runnable} on the main thread. Until initialization is done
	 * the runnable is queued. Can be called from any thread.
	 * 
	 * @param runnable
	 *            The Runnable to run.
	 */
	public final void postToMain(Runnable runnable) {
		checkInitialized();

		// After initialization the task goes straight to the main thread.
		if (!TaskQueue.tryEnqueue(mainThreadTasks,
				runnable)) {
			ThreadUtils.runOnMainThread(runnable);
		}
	}

	/**
	 * A queue of tasks that can be appended to until initialization is done.
	 * After that, the enqueue method will not add to the list but will return
	 * a flag indicating that the task should be executed immediately.
	 */
	public final class TaskQueue {
		public final ArrayList<Runnable> tasks = new ArrayList<Runnable>();

		/**
		 * Drains the task queue, returning a list of tasks that were pending
		 * (but not run).
		 * 
		 * @return List of pending tasks.
		 */
		public static ArrayList<Runnable> drain(
				final SdkPrefs.TaskQueue queue) {
			ArrayList<Runnable> ret;
			// Copy and clear happen under the lock, so each task is returned once.
			synchronized (queue) {
				ret = new ArrayList<Runnable>(
						queue.tasks);
				queue.tasks.clear();
			}
			return ret;
		}

		/**
		 * Tries to enqueue a task to a queue. Once initialization is done the
		 * task is not added and false is returned.
		 * 
		 * @param r
		 *            Task to add.
		 * @return True if the Runnable was queued, false if the Runnable was
		 *         not accepted because initialization is done. In the latter
		 *         case, the caller is responsible for executing the routine.
		 */
		public static boolean tryEnqueue(
				final SdkPrefs.TaskQueue queue, final Runnable r) {
			// The check and the add share the lock with drain, so a task is either drained or
			// rejected, never lost.
			synchronized (queue) {
				if (queue.owner().initState == INITIALIZED) {
					// Signal that this Runnable is not enqueued but the caller
					// is supposed to run it
					return false;
				}
				queue.tasks.add(r);
				return true;
			}
		}

		private SdkPrefs owner() {
			return SdkPrefs.this;
		}
	}

}
