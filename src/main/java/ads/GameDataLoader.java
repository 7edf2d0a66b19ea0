/*
 * Local file store for Timing snapshots tied to a MatchActivity. Each save goes through the parent
 * store and then tells the activity's backup manager that the data changed.
 */
package ads;

import android.content.Context;

import app.telemetry.Timing;
import cloud.lanvotro.LocalFileStore;
import cloud.lanvotro.SnapshotStore;
import com.zalnonex.match.MatchActivity;

public final class GameDataLoader extends LocalFileStore<Timing> {
    public final MatchActivity progress;

    @Override
    public final void save(SnapshotStore.Callback callback, u7.a_2 message) {
        super.save(callback, (Timing) message);
        progress.backupManager.dataChanged();
    }

    public GameDataLoader(MatchActivity progress, Context context, u7.y_2 parser, String filename) {
        super(context, parser, filename);
        this.progress = progress;
    }
}
