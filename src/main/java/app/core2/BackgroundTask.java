/*
 * Runs one unit of work per instance on a shared fixed-size thread pool and delivers its result
 * back on the main thread. execute() checks and advances status, stores the parameters in the
 * worker and hands the FutureTask to the static executor. The worker lowers its thread priority,
 * calls runInBackground and posts a TaskResultPoster to the main handler, which calls
 * onPostResult. The FutureTask's done() covers a worker that never started by posting the result
 * itself. An instance can be executed only once, since nothing moves status back to pending.
 */
package app.core2;

import android.os.Process;

import app.common.RandomChooser;

import java.util.LinkedList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask<Params,Progress,Result> {

    // 1 = pending, 2 = running, 3 = finished
    public volatile int status = 1;
    /**
     * Checked by TaskResultPoster on the main thread; when true, onPostResult is skipped.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set by the worker as its first step; done() reads it to tell whether the worker already
     * posted the result, so it is not posted twice.
     */
    public final AtomicBoolean started = new AtomicBoolean();

    /**
     * Volatile so that a replacement executor set on one thread is seen by execute() and
     * executeRunnable() on others; the static block points it at threadPool.
     */
    public static volatile ExecutorService executor;

    public final FutureTask<Result> future;

    public final TaskCallable<Params, Result> worker;

    public static void executeRunnable(Runnable runnable) {
       // Reads the volatile field once into a local, so one executor is used even if the field is
       // swapped concurrently.
       final Executor executor0 = executor;
       executor0.execute(runnable);
    }

    public abstract static class TaskCallable<Params, Result>
            implements Callable<Result> {

        public Params[] params;

    }

    public abstract void onPostResult(Result result);

    public abstract Result runInBackground(Params... params);

    public final void execute(Params... params) {
        Executor executor0 = BackgroundTask.executor;
        if (status != 1) {
            switch (RandomChooser.ordinal(status)) {
                case 1: throw new IllegalStateException("Cannot execute task: the task is already running.");
                case 2: throw new IllegalStateException("Cannot execute task: the task has already been executed (a task can be executed only once)");
            }
        }
        // Marked running before submission, so a second execute() on this instance fails the
        // status check.
        status = 2;
        // Parameters travel through the worker's field, which call() passes to runInBackground.
        worker.params = params;
        executor0.execute(future);
    }

    public static final ExecutorService threadPool;

    static {
        ThreadFactory threadFactory =
                new ThreadFactory() {
                    public final AtomicInteger counter =
                            new AtomicInteger(1);

                    @Override
                    public final Thread newThread(Runnable runnable) {
                        // Threads are numbered from 1, giving "_AsyncTask #1", "_AsyncTask #2" and
                        // so on.
                        return new Thread(runnable,
                        "_AsyncTask #" + counter.getAndIncrement());
                    }
                };
        // Pool size is twice the processor count, kept between 4 and 16: for example 1 processor
        // gives 4 threads, 6 give 12 and 12 give 16.
        threadPool = Executors.newFixedThreadPool(Math.min(
                16,
                Math.max(4, ProgressMeter.getInstance().getProcessorCount() * 2)),
                threadFactory);
        new LinkedList<>();
        executor = threadPool;
    }

    public BackgroundTask() {

        this.worker = new TaskCallable<Params, Result>() {
            @Override
            public final Result call() {
                started.set(true);
                // Pool threads are reused, so this lowered priority also stays for later tasks on
                // the same thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                Result result = runInBackground(params);
                ThreadUtils.mainHandler.post(new TaskResultPoster(BackgroundTask.this, result));
                return result;
            }
        };

        future = new FutureTask<Result>(worker) {
            @Override
            public final void done() {
                try {
                    Result result = get();
                    // Only when the worker never ran; otherwise call() has already posted this
                    // result.
                    if (!started.get()) {
                        ThreadUtils.mainHandler.post(new TaskResultPoster(BackgroundTask.this, result));
                    }
                } catch (InterruptedException ignored) {
                } catch (ExecutionException e) {
                    // A failure inside runInBackground surfaces here, wrapped again with its
                    // original cause, on the thread that completed the future.
                    throw new RuntimeException("An error occurred while executing doInBackground()",
                            e.getCause());
                } catch (CancellationException e) {
                    // A task cancelled before its worker started still gets a TaskResultPoster
                    // with a null result, so its status still reaches finished.
                    if (!started.get()) {
                        ThreadUtils.mainHandler.post(new TaskResultPoster(BackgroundTask.this, null));
                    }
                }
            }
        };
    }
}
