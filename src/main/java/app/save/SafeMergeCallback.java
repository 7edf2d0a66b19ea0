package app.save;

import cloud.lanvotro.SnapshotStore;

import app.telemetry.GameState;

/** Same as {@link SyncMergeCallback} but tolerates null Proto results. */
public final class SafeMergeCallback implements SnapshotStore.Callback<GameState> {
    public final GameProgressManager progress;

    public SafeMergeCallback(GameProgressManager progress) {
        this.progress = progress;
    }

    @Override
    public void onSuccess(GameState state) {
        // A null result leaves local state untouched, because mergeRemote would dereference it.
        if (state != null) {
            GameProgressManager.mergeRemote(progress, state);
        }
    }

    @Override
    public void onError(Exception e) {
        // Merge errors are ignored.
    }
}
