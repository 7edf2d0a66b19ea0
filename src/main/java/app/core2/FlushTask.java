/*
 * Clears saveScheduled before running saveTask in the background, so later edits can schedule
 * another flush.
 */
package app.core2;

public final class FlushTask implements Runnable {
	public final PrefStore store;

	@Override
	public final void run() {
		PrefStore store = this.store;
		store.saveScheduled.set(false);
		BackgroundTask.executeRunnable(store.saveTask);
	}

	public FlushTask(PrefStore store) {
		this.store = store;
	}
}
