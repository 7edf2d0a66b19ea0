/*
 * Passes alerts with varied ids, flags and persistence to AppAlertState.processAlert. After each
 * step it reads the comma-separated discarded_app_alert_ids preference to see which ids were
 * recorded and in what order. discardedIds and pendingAlert are static, so the test sets both
 * before use to keep earlier state out.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.AppContext;
import app.core2.PrefStore;
import proto.AppAlert;

/**
 * Which app alerts are remembered as discarded: every plain one, one flagged 0x100 only when a
 * persistent alert is discarded; the newest 100 ids are kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AppAlertStateTest {

    private static AppAlert alert(int id, int flags, boolean persistent) {
        AppAlert.Builder b = AppAlert.newBuilder();
        b.m();
        b.b.id_ = id;
        b.b.flags = flags;
        b.b.persistent = persistent;
        return b.k();
    }

    @Test
    public void discardedIdsFollowFlagsAndKeepTheNewestHundred() {
        Application app = RuntimeEnvironment.getApplication();
        SdkState.instance.init(app, false);
        AppContext.appContext = app;
        PrefStore prefs = AppSettings.get();
        // Null so no list cached by an earlier test carries into this one.
        AppAlertState.discardedIds = null;

        AppAlert pending = alert(1, 0, false);
        AppAlertState.pendingAlert = pending;
        AppAlertState.processAlert(pending, false);
        // Processing the pending alert also clears pendingAlert.
        assertNull(AppAlertState.pendingAlert);
        assertEquals("1", prefs.getString("discarded_app_alert_ids", ""));

        // Flagged: kept only when a persistent one is discarded.
        AppAlertState.processAlert(alert(2, 0x100, true), false);
        AppAlertState.processAlert(alert(3, 0x100, false), true);
        // Id 2 is persistent but passed with false, id 3 with true but not persistent; neither is
        // recorded.
        assertEquals("1", prefs.getString("discarded_app_alert_ids", ""));
        // The discard time is stamped even though no id was added.
        assertTrue(prefs.getLong("last_app_alert_discard", 0L) > 0L);
        AppAlertState.processAlert(alert(4, 0x100, true), true);
        // Flag 0x100, persistent and passed with true: id 4 is appended after 1.
        assertEquals("1,4", prefs.getString("discarded_app_alert_ids", ""));

        // Adds ids 10 to 109, 100 more, so the oldest two, 1 and 4, drop out and the list starts
        // at 10.
        for (int id = 10; id < 110; id++) {
            AppAlertState.processAlert(alert(id, 0, false), false);
        }
        String[] kept = prefs.getString("discarded_app_alert_ids", "").split(",");
        assertEquals(100, kept.length);
        assertEquals("10", kept[0]);
        assertEquals("109", kept[99]);
    }
}
