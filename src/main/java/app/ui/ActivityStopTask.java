/*
 * Runs when a tracked activity stops: it removes the activity from the tracker's shared key set,
 * and once the set is empty it records the current time under "usrcmbtr_timestamp", which
 * ActivityStartTask later reads to measure the time that has passed since then.
 */
package app.ui;

import android.app.Activity;

import app.core2.PrefStore;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;

import java.util.HashSet;
import java.util.Objects;

public final class ActivityStopTask implements Runnable {
    public final CombinerMigration tracker;
    public final Activity activity;

    public ActivityStopTask(CombinerMigration tracker, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
    }

    @Override
    public void run() {
        Objects.toString(this.activity);
        HashSet<Activity> keys = this.tracker.keys;
        keys.remove(this.activity);
        // Only the stop of the last remaining activity triggers the write.
        if (keys.isEmpty()) {
            PrefStore preferences = AppSettings.SettingsHolder.instance.getPreferences();
            // Store the reference timestamp only if none is stored yet.
            if (preferences.getLong("usrcmbtr_timestamp", 0L) == 0L) {
                PrefsEditor editor = new PrefsEditor(preferences);
                editor.putLong("usrcmbtr_timestamp", System.currentTimeMillis());
                SdkPrefs.applyOrCommit(editor);
            }
        }
    }
}
