/*
 * Holds a task queue and a set of activities, and offers a static step that deletes the stored
 * usrcmbtr_timestamp preference.
 */
package app.ui;

import android.app.Activity;

import app.core2.PrefStore;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;
import app.core2.TaskQueue;

import java.util.HashSet;

public final class CombinerMigration {
    public final TaskQueue prefs;
    public final HashSet<Activity> keys;

    public CombinerMigration() {
        prefs = new TaskQueue();
        keys = new HashSet<>();
    }

    public static void clearTimestamp() {
        PrefStore store = AppSettings.getPreferences();
        long usrCmb = store.getLong("usrcmbtr_timestamp", 0L);
        // The preference is only written when the key reads non-zero. A missing key reads as 0, so
        // nothing is written in that case.
        if (usrCmb != 0) {
            PrefsEditor edit = new PrefsEditor(store);
            edit.remove("usrcmbtr_timestamp");
            SdkPrefs.applyOrCommit(edit);
        }
    }
}
