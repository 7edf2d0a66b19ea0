/*
 * Runnable holding an activity, a saved-state bundle and a CombinerMigration; running it clears
 * the migration timestamp only when the bundle is null, and it does nothing else with the
 * activity.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityBundleTask implements Runnable {
    public final Activity activity;
    public final Bundle savedState;
    public final CombinerMigration migration;

    public ActivityBundleTask(CombinerMigration migration, Activity activity, Bundle bundle) {
        this.migration = migration;
        this.activity = activity;
        this.savedState = bundle;
    }

    @Override
    public final void run() {
        migration.getClass();
        if (savedState == null) {
            CombinerMigration.clearTimestamp();
        }
    }
}
