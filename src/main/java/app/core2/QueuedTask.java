/*
 * Fires when a Debouncer delay expires: drops its pendingMap entry, appends the task to
 * host.pending, then posts scheduleRunner in serial mode or calls runNext directly.
 */
package app.core2;

public final class QueuedTask implements Runnable {
	public final Runnable task;
	public final TaskQueue host;

	public QueuedTask(TaskQueue host, Runnable task) {
		this.host = host;
		this.task = task;
	}

	@Override
	public final void run() {
		TaskQueue host = this.host;
		host.pendingMap.remove(this.task);
		host.pending.add(this.task);
		if (host.serialMode) {
			SdkPrefs.INSTANCE.postToMain(host.scheduleRunner);
		} else {
			host.runNext();
		}

	}
}
