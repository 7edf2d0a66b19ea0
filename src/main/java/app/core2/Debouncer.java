/*
 * Debounces a task on the main Handler. Each run cancels any QueuedTask still pending for the same
 * task and posts a fresh one after delayMillis, so calls that arrive within the delay collapse
 * into one execution after the last call.
 */
package app.core2;

import android.os.Handler;

import java.util.HashMap;

import app.ui.UiController;

public final class Debouncer implements Runnable {
	public final Runnable task;
	public final long delayMillis;
	public final TaskQueue host;

	public Debouncer(TaskQueue host, UiController.RefreshTask task, long delayMillis) {
		this.host = host;
		this.task = task;
		this.delayMillis = delayMillis;
	}

	@Override
	public final void run() {
		TaskQueue host = this.host;
		HashMap pendingMap = host.pendingMap;
		Runnable task = this.task;
		Runnable existing = (Runnable)pendingMap.remove(task);
		Handler mainHandler = host.mainHandler;
		if (existing != null) {
			mainHandler.removeCallbacks(existing);
		}

		QueuedTask queued = new QueuedTask(host, task);
		pendingMap.put(task, queued);
		mainHandler.postDelayed(queued, this.delayMillis);
	}
}
