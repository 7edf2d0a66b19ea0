/*
 * Starts the app under Robolectric and checks what it gives AlarmManager and NotificationManager:
 * the alarms a pause schedules, what firing one posts or stores, the clearing on resume, the
 * package-replaced receiver and the startup provider. Alarms are read back from the shadow
 * AlarmManager, keyed by PendingIntent request code. Firing one sends its PendingIntent and drains
 * the main looper before anything is asserted.
 */
package com.zalnonex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import app.level.UnlockBarriers;
import app.startup.AppInitializer;
import app.telemetry.LevelData;
import app.telemetry.LevelScore;

import java.util.Map;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/** Notification alarms, the upgrade receiver, the barrier re-engagement and the startup provider, in the started app. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MonsterMatchApplication.class)
public class NotificationsJobTest {

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, before the next test starts its own app.
        GameTestSupport.clearStatics();
    }

    private final AlarmManager alarmManager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
    private final NotificationManager notificationManager =
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    /** Each scheduled alarm by request code, with its delay in seconds from now. */
    private Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms() {
        // The TreeMap keeps request codes ascending, so keySet().toString() gives a fixed string
        // such as [1, 2, 4] whatever order the alarms were set in; two alarms with one request
        // code would leave only the later one.
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> byCode = new TreeMap<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            byCode.put(shadowOf(alarm.operation).getRequestCode(), alarm);
        }
        return byCode;
    }

    private static long delaySeconds(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Milliseconds from the elapsed-realtime clock to the trigger, truncated to whole seconds:
        // a trigger 345600400 ms ahead gives 345600. Callers therefore compare with a delta.
        return (alarm.getTriggerAtMs() - SystemClock.elapsedRealtime()) / 1000L;
    }

    private static void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // Idling the main looper after the send lets whatever the send posted run, so the
        // notifications and preferences it writes are in place when the caller asserts.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pauseSetsReengagementAndLivesAlarmsFiringPostsAndResumeCancelsAll() throws Exception {
        ActivityController<MainActivityWithAds> controller = Robolectric.buildActivity(MainActivityWithAds.class).setup();
        // One life is removed before the pause, and request code 4 then appears beside 1 and 2.
        controller.get().progressStore.removeLife();
        controller.pause();

        Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals("[1, 2, 4]", alarms.keySet().toString());
        // The delays are 4 * 86400 = 345600 s and 14 * 86400 = 1209600 s, each within one second;
        // the 1800 s alarm is allowed two.
        assertEquals(4 * 86400, delaySeconds(alarms.get(1)), 1);
        assertEquals(14 * 86400, delaySeconds(alarms.get(2)), 1);
        assertEquals(1800, delaySeconds(alarms.get(4)), 2);

        // Firing code 4 posts under id 1337, the same id the update notification uses in the
        // upgrade test.
        fire(alarms.get(4));
        Notification posted = shadowOf(notificationManager).getNotification(1337);
        assertEquals(controller.get().getString(R.string.notification_lives_refilled_title),
                posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(controller.get().getString(R.string.notification_lives_refilled_body),
                posted.extras.getString(Notification.EXTRA_TEXT));
        assertTrue(posted.getSmallIcon().getResId() != 0);

        // Resume clears both the scheduled alarms and the posted notification.
        controller.resume();
        assertTrue(shadowOf(alarmManager).getScheduledAlarms().isEmpty());
        assertEquals(0, shadowOf(notificationManager).size());
    }

    @Test
    public void barrierAlarmSetsUnlockPrefThatTheNextSyncedSaveSpends() throws Exception {
        ActivityController<MainActivityWithAds> controller = Robolectric.buildActivity(MainActivityWithAds.class).setup();
        MainActivityWithAds activity = controller.get();
        // Twenty one-star results for levels 1 to 20, with a callback that does nothing, bring
        // barrier 1 to BARRIER_UNLOCKABLE.
        for (int level = 1; level <= 20; level++) {
            activity.progressStore.recordLevelResult(LevelData.newBuilder().setLevelLimit(level).k(),
                    LevelScore.newBuilder().setStars(1).k(), 0f, false, id -> { });
        }
        assertEquals(UnlockBarriers.BarrierState.BARRIER_UNLOCKABLE, activity.game.actionStore.getBarrierState(1));
        controller.pause();

        // Barrier reached just now: 14 days minus nothing, clamped to 7; no 4-day alarm beside it.
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        assertEquals("[2, 3]", alarms.keySet().toString());
        assertEquals(7 * 86400, delaySeconds(alarms.get(3)), 1);
        // Firing code 3 stores 1 under pref_unlock_barrier and posts id 1339; the read default of
        // -1 makes a missing key fail.
        fire(alarms.get(3));
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_unlock_barrier", -1));
        assertEquals(activity.getString(R.string.reengagement_unlock_barrier_title),
                shadowOf(notificationManager).getNotification(1339).extras.getString(Notification.EXTRA_TITLE));

        // After resume, a save and 100 ms of looper time remove the key and move barrier 1 from
        // BARRIER_UNLOCKABLE to BARRIER_UNLOCKING.
        controller.resume();
        activity.progressStore.saveProgress();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("pref_unlock_barrier"));
        assertEquals(UnlockBarriers.BarrierState.BARRIER_UNLOCKING, activity.game.actionStore.getBarrierState(1));
    }

    @Test
    public void upgradePostsTheUpdateNotificationOnceAndSchedulesTheReengagementAlarms() {
        // setPackage addresses the broadcast to this app, and idling the looper runs its receiver
        // before the checks.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        Notification posted = shadowOf(notificationManager).getNotification(1337);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.update_notification_title),
                posted.extras.getString(Notification.EXTRA_TITLE));
        Map<Integer, ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
        // An upgrade schedules codes 1 and 2 but not 3 or 4.
        assertEquals("[1, 2]", alarms.keySet().toString());
        assertEquals(14 * 86400, delaySeconds(alarms.get(2)), 1);

        // The same update again: the notification is not posted a second time.
        notificationManager.cancelAll();
        // onReceive runs on the test thread, and cancelAll beforehand means anything now under
        // 1337 would come from this call.
        new OnUpgradeBroadcastReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNull(shadowOf(notificationManager).getNotification(1337));
    }

    @Test
    public void startupProviderRunsTheManifestInitializers() {
        // Only the provider's create is driven; both initializer classes must then be keys of
        // app.startup.AppInitializer.instance.initialized.
        Robolectric.buildContentProvider(androidx.startup.InitializationProvider.class).create();
        assertTrue(AppInitializer.instance.initialized.containsKey(androidx.work.WorkManagerInitializer.class));
        assertTrue(AppInitializer.instance.initialized.containsKey(androidx.lifecycle.ProcessLifecycleInitializer.class));
    }
}
