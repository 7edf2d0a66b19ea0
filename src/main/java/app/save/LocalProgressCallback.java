package app.save;

import cloud.lanvotro.SnapshotStore;

import app.telemetry.Timing;

/**
 * A {@link SnapshotStore.Callback} implementation that loads the locally stored timing into the
 * progress manager.
 */
public final class LocalProgressCallback implements SnapshotStore.Callback<Timing> {
    public final GameProgressManager progress;

    public LocalProgressCallback(GameProgressManager progress) {
        this.progress = progress;
    }

    @Override
    public void onSuccess(Timing loadedProgress) {
        // The manager's lock keeps the builder swap and the life adjustment from interleaving with
        // its other synchronized methods.
        synchronized (progress) {
            boolean refreshLives = false;
            if (loadedProgress != null) {
                // the local builder is not set yet and the stored end time is less than 30 minutes old
                refreshLives =
                        progress.progressBuilder == null
                                && loadedProgress.end_nanos_ > (System.currentTimeMillis() - 1800000L);
                // A loaded record always replaces the in-memory builder, even one that is already
                // set.
                progress.progressBuilder = loadedProgress.w();
            } else if (progress.progressBuilder == null) {
                // create local game progress
                Timing.TimingBuilder builder = Timing.newBuilder();
                long currentTimeMillis = System.currentTimeMillis();
                builder.m();
                Timing timing = builder.b;
                timing.bitField0_ |= 4;
                timing.start_nanos_ = currentTimeMillis;
                builder.setCount(5);
                progress.progressBuilder = builder;
            }
            // removeLife saves the record, so the end time is cleared first and the saved record
            // carries none.
            if (refreshLives) {
                progress.progressBuilder.clearEndNanos();
                progress.removeLife();
            }
            progress.notifyListeners(GameProgressManager.SaveStatus.DEVICE_LOCAL);
        }
    }

    @Override
    public void onError(Exception e) {
        // A failed local load is rethrown, unlike failed saves and syncs, which are ignored.
        throw new RuntimeException(e);
    }
}
