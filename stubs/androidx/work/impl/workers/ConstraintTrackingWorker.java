// Stands in for androidx.work ConstraintTrackingWorker: its lock, unmet flag and result future.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import app.future.SettableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public final Object g = new Object();
    public volatile boolean h;
    public final SettableFuture<ListenableWorker.a_2> i = new SettableFuture<ListenableWorker.a_2>();
}
