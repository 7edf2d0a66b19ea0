/*
 * Completes a ConstraintTrackingWorker's future under the monitor of its field g. When h is true,
 * it sets field i to a new ListenableWorker.a_2.b_2; otherwise it chains i to completer through
 * setFuture.
 */
package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class WorkerCompletion implements Runnable {
    public final t7.a_2 completer;
    public final androidx.work.impl.workers.ConstraintTrackingWorker worker;

    @Override
    public final void run() {

        // Holding g keeps the read of h and the update of i together for any code that also locks
        // g.
        synchronized (this.worker.g) {
            if (this.worker.h) {
                ConstraintTrackingWorker w = this.worker;
                ListenableWorker.a_2.b_2 result = new ListenableWorker.a_2.b_2();
                w.i.set(result);
            } else {
                this.worker.i.setFuture(completer);
            }
        }
    }

    public WorkerCompletion(androidx.work.impl.workers.ConstraintTrackingWorker worker, t7.a_2 completer) {

        this.worker = worker;
        this.completer = completer;
    }
}
