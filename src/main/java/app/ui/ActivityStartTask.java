/*
 * Runs when a tracked activity starts: it adds the activity to the tracker's shared key set,
 * measures the time since the timestamp stored under "usrcmbtr_timestamp" (written by
 * ActivityStopTask), calls CombinerMigration.clearTimestamp(), and, unless reportEvent is set,
 * applies rules for the activity with that elapsed time.
 */
package app.ui;

import android.app.Activity;

import app.core2.PrefStore;

import java.util.Objects;

public final class ActivityStartTask implements Runnable {
    public final CombinerMigration tracker;
    public final Activity activity;
    public final boolean reportEvent;

    public ActivityStartTask(CombinerMigration tracker, Activity activity, boolean reportEvent) {
        this.tracker = tracker;
        this.activity = activity;
        this.reportEvent = reportEvent;
    }

    @Override
    public void run() {
        Objects.toString(this.activity);
        PrefStore preferences = AppSettings.SettingsHolder.instance.getPreferences();
        long timeDifference = 0L;
        // A stored 0 means there is no timestamp, which leaves the difference at 0; for example, a
        // stored 1000 and a current time of 61000 give 60000 ms.
        long referenceTimestamp = preferences.getLong("usrcmbtr_timestamp", 0L);
        if (referenceTimestamp != 0L) {
            // Time passed since the stored reference timestamp.
            timeDifference = System.currentTimeMillis() - referenceTimestamp;
        }
        this.tracker.keys.add(this.activity);
        CombinerMigration.clearTimestamp();
        if (!this.reportEvent) {
            RuleManager trackerInstance = RuleManager.Holder.INSTANCE;
            trackerInstance.applyRules(
                    this.activity,
                    1,
                    new MinAgeCondition(timeDifference)
            );
        }
    }

}
