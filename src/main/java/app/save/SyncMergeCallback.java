package app.save;

import cloud.lanvotro.SnapshotStore;

import app.telemetry.GameState;

/**
 * A {@link SnapshotStore.Callback} implementation that merges the param into the local state.
 */
public final class SyncMergeCallback implements SnapshotStore.Callback<GameState> {
    public final GameProgressManager progress;

    public SyncMergeCallback(GameProgressManager progress) {
        this.progress = progress;
    }

    @Override
    public void onSuccess(GameState state) {
        // Every successful sync result goes through mergeRemote, which reconciles it with the
        // local state under the manager's lock.
        GameProgressManager.mergeRemote(progress, state);
    }

    @Override
    public void onError(Exception e) {
        // Sync errors are ignored.
    }
}
