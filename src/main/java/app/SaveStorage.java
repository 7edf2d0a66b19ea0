package app;

import android.content.Context;

import app.telemetry.Timing;
import cloud.lanvotro.LocalFileStore;
import cloud.lanvotro.SnapshotStore;
import com.zalnonex.match.MatchActivity;

/**
 * The device-local progress file (lives, boosters, play times) behind the progress manager. Each
 * save tells the backup manager, so the file goes out with the next backup.
 */
public final class SaveStorage extends LocalFileStore<Timing> {
    public final MatchActivity activity;

    public SaveStorage(MatchActivity activity, Context context, u7.y_2<Timing> parser, String fileName) {
        super(context, parser, fileName);
        this.activity = activity;
    }

    @Override
    public synchronized void save(SnapshotStore.Callback callback, u7.a_2 data) {
        super.save(callback, data);
        activity.backupManager.dataChanged();
    }
}
