/*
 * Runs queued Runnables one at a time, each inside its own BackgroundTask. enqueue adds to the
 * pending list on the main thread and schedules runNext. runNext starts the head of the list only
 * when no task is current. The task's onPostResult, delivered on the main thread, clears
 * currentTask and starts the next one.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;

public final class TaskQueue {
    public BackgroundTask<Void,Void,Void> currentTask;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final HashMap pendingMap = new HashMap();
    public final boolean serialMode;
    public final Runnable scheduleRunner =
            new Runnable() {
                @Override
                public final void run() {
                    runNext();
                }
            };

    public TaskQueue() {
        // The only constructor sets serial mode, so enqueue always schedules runNext through a
        // posted runnable instead of calling it directly.
        serialMode = true;
    }

    public final void runNext() {
        final Runnable next;
        // A running task blocks further starts; its completion callback calls runNext again.
        if (currentTask != null) {
            return;
        }
        next = (Runnable) pending.poll();
        if (next == null) {
            return;
        }
        currentTask = new BackgroundTask<Void,Void,Void>() {
            @Override
            public Void runInBackground(Void... params) {
                next.run();
                return null;
            }

            @Override
            public void onPostResult(Void result) {
                currentTask = null;
                runNext();
            }
        };
        currentTask.execute();
    }

    public final void enqueue(final Runnable task) {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Runs on the main thread, like the completion callback, so additions and
                // completions touch pending and currentTask from the same thread.
                pending.add(task);
                if (serialMode) {
                    SdkPrefs.INSTANCE.postToMain(scheduleRunner);
                } else {
                    runNext();
                }
            }
        });
    }

    public final LinkedList pending = new LinkedList();
}
