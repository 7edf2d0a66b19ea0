/*
 * Listens for save-status changes and, on each SYNCED event, retries a barrier unlock recorded in
 * the default shared preferences under pref_unlock_barrier. If the stored barrier is still the
 * next unlockable one, it is unlocked through the app services and the preference is removed. The
 * listener then detaches itself; it also detaches once more than 10 synced events have passed.
 */
package app.level;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import app.core2.Log2;
import app.save.GameProgressManager;
import com.zalnonex.match.MatchGame;

public final class BarrierUnlockListener implements GameProgressManager.StatusListener {
    public final Context context;
    public final MatchGame app;
    public final GameProgressManager syncer;
    public int syncEvents = 0;

    public BarrierUnlockListener(Context context, MatchGame app, GameProgressManager syncer) {
        this.context = context;
        this.app = app;
        this.syncer = syncer;
    }

    @Override
    public final void onStatusChanged(GameProgressManager.SaveStatus status) {

        if (status != GameProgressManager.SaveStatus.SYNCED)
            return;

        // Only SYNCED events count toward the 10-event limit.
        this.syncEvents += 1;

        // check if we really still want to reengage
        boolean reengage = false;
        if (PreferenceManager.getDefaultSharedPreferences(this.context).contains("pref_unlock_barrier")) {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.context);

            UnlockBarriers unlocked = this.app.actionStore;

            // Negative values, including the -1 default, fail validBarrier and are only logged.
            final int unlockBarrier = pref.getInt("pref_unlock_barrier", -1);

            final boolean validBarrier = unlockBarrier >= 0;
            Log2.checkWarn("PREF_UNLOCK_BARRIER must be positive", validBarrier);

            if (validBarrier) {
                // make sure next barrier really is the one marked
                Integer nextBarrier = unlocked.getUnlockableBarrier();
                // A null nextBarrier means no barrier is unlockable now; the null check comes
                // before the Integer is unboxed for comparison.
                if (nextBarrier != null && nextBarrier == unlockBarrier) {
                    // engage again!
                    this.app.services.unlockItem(unlockBarrier);
                    // commit writes synchronously, so the preference is gone before the listener
                    // detaches.
                    pref.edit().remove("pref_unlock_barrier").commit();
                    reengage = true;
                } else {
                    // Barrier for the reached level: reached 45 gives 44 / 20 + 1 = 3.
                    int scheduledBarrier = (unlocked.getReachedLevel() - 1) / 20 + 1;
                    if (scheduledBarrier < unlockBarrier) {
                        Log2.logWarnMessage("Next barrier smaller than barrier scheduled for unlock: "
                                            + scheduledBarrier + " vs. " + unlockBarrier);
                    } else {
                        unlocked.getBarrierState(scheduledBarrier);
                    }
                }
            }
        }
        // Detaches after a successful reengagement or on the 11th synced event.
        if (reengage || this.syncEvents > 10) {
            if (this.syncEvents > 10) {
                Log2.logWarnMessage("barrier unlock reengagement listener still there after 10 events");
            }
            this.syncer.removeListener(this);
        }
    }
}
