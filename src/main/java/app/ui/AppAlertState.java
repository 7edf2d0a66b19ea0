/*
 * Static store for the one pending alert and for alert ids that must not come back, persisted as a
 * comma-separated list in AppSettings. processAlert records a dismissed alert and clears it from
 * pending. loadDiscardedIds fills the in-memory set on first use, and processAlert calls it before
 * touching the set.
 */
package app.ui;

import app.core2.PrefStore;
import app.core2.PrefsEditor;
import app.core2.SdkPrefs;
import proto.AppAlert;

import java.util.LinkedHashSet;

// Keeps the pending app alert and the ids of discarded alerts
public final class AppAlertState
{

    public static AppAlert pendingAlert;
    public static AppAlertNotifier notifier;

    public static LinkedHashSet<Integer> discardedIds;

    public static void processAlert(final AppAlert alert, final boolean shouldDiscard)
    {
        loadDiscardedIds();
        if (!discardedIds.contains(alert.id_))
        {
            // An id already in the set skips this whole block, so a repeat dismissal neither
            // rewrites the list nor updates the discard time.
            PrefStore settings = AppSettings.get();
            PrefsEditor editor = new PrefsEditor(settings);

            // only the last 100 discarded ids are stored
            if ((alert.flags & 0x100) == 0 || (shouldDiscard && alert.persistent))
            {
                int id = alert.id_;
                loadDiscardedIds();
                discardedIds.add(id);
                StringBuilder ids = new StringBuilder();
                // With 105 ids the offset is 5, so indexes 0 to 4 are skipped and the newest 100
                // are written in insertion order. With 100 or fewer ids the offset is at most 0
                // and all are written. The set in memory keeps every id.
                int offset = discardedIds.size() - 100;
                int i = 0;
                for (Integer discardedId : discardedIds)
                {
                    if (i++ >= offset)
                    {
                        if (ids.length() > 0)
                        {
                            ids.append(',');
                        }
                        ids.append(discardedId);
                    }
                }
                editor.putString("discarded_app_alert_ids", ids.toString());
            }
            // The discard time is stored even when the id itself is not added to the list.
            editor.putLong("last_app_alert_discard", System.currentTimeMillis());
            SdkPrefs.applyOrCommit(editor);

        }

        // Clears the pending alert whenever the ids match, even if the id was already discarded.
        if (pendingAlert != null && pendingAlert.id_ == alert.id_)
        {
            pendingAlert = null;
        }
    }

    public static void loadDiscardedIds()
    {
        if (discardedIds == null)
        {
            discardedIds = new LinkedHashSet<Integer>();
            String ids = AppSettings.get().getString("discarded_app_alert_ids", "");
            // Pieces that fail to parse are skipped, so a damaged entry drops only that piece.
            for (String s : ids.split(","))
            {
                try
                {
                    discardedIds.add(Integer.parseInt(s));
                }
                catch (NumberFormatException e)
                {
                    // an id wasn't a number, just ignore it
                }
            }
        }
    }

}
