/*
 * Merging file store for GameState snapshots that tells the activity's backup manager the data
 * changed after each save.
 */
package ads;

import android.content.Context;

import app.telemetry.GameState;
import cloud.lanvotro.MergeUtil;
import cloud.lanvotro.MergingFileStore;
import cloud.lanvotro.SnapshotStore;
import com.zalnonex.match.MainActivityWithAds;

public final class AdDataLoader extends MergingFileStore<GameState> {
    public final MainActivityWithAds activity;

    @Override
    public final void save(SnapshotStore.Callback callback, u7.a_2 message) {
        GameState data = (GameState) message;
        // One lock covers both the write and the backup signal, so concurrent saves on this store
        // cannot interleave between the two steps.
        synchronized (this) {
            super.save(callback, data);
            activity.backupManager.dataChanged();
        }
    }

    public AdDataLoader(MainActivityWithAds activity, Context context, u7.y_2 parser,
                    String filename, MergeUtil.BinaryMerger<GameState> merger) {
        super(context, parser, filename, merger);
        this.activity = activity;
    }
}
