package app.alarms;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import java.util.Map;
import java.util.Set;

import app.core2.Log2;
import app.notifications.Notification;
import app.notifications.NotificationReceiver;

/**
 * Schedules the game's local notifications as alarms. Each alarm's request code picks its entry in
 * the table; when it fires, NotificationReceiver hands it back here and the notification is shown.
 */
public final class AlarmScheduler {
    /** Extra carrying the request code of a fired alarm. */
    public static final String EXTRA_REQUEST_CODE = "alarm_request_code";

    public static AlarmScheduler instance;

    public final Context context;
    /** The notification of each request code. */
    public final Map<Integer, ScheduledNotification> scheduled;
    /** Further request codes whose alarms are cancelled with the others. */
    public final Set<Integer> ids;
    public final AlarmManager alarmManager;
    public final NotificationManager notificationManager;

    public AlarmScheduler(Context context, Map<Integer, ScheduledNotification> scheduled, Set<Integer> ids) {
        this.context = context.getApplicationContext();
        this.scheduled = scheduled;
        this.ids = ids;
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static AlarmScheduler getInstance() {
        Log2.checkFatal("alarm scheduler not initialized", instance != null);
        return instance;
    }

    /** The intent an alarm of this request code fires; equal for equal request codes, so it also cancels. */
    public PendingIntent createPendingIntent(int requestCode, Bundle extras) {
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction("alarm_" + requestCode);
        intent.putExtras(extras);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Sets the alarm of requestCode to fire after delaySeconds, replacing an earlier one. */
    public void schedule(int requestCode, Bundle extras, int delaySeconds) {
        alarmManager.set(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + delaySeconds * 1000L,
                createPendingIntent(requestCode, extras));
    }

    /** Called by the receiver when the alarm of requestCode fires. */
    public void onAlarm(int requestCode, Bundle extras) {
        ScheduledNotification item = scheduled.get(requestCode);
        if (item != null) {
            item.fire(context, extras);
        }
    }

    /** A notification with the request code of its alarm. */
    public static class ScheduledNotification {
        public final int requestCode;
        public final Notification notification;

        public ScheduledNotification(int requestCode, Notification notification) {
            this.requestCode = requestCode;
            this.notification = notification;
        }

        /**
         * Shows the notification. A barrier alarm also leaves its barrier in pref_unlock_barrier,
         * which the next start unlocks once progress is synced.
         */
        public void fire(Context context, Bundle extras) {
            if (extras.containsKey("extra_unlock_barrier")) {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putInt("pref_unlock_barrier", extras.getInt("extra_unlock_barrier")).apply();
            }
            notification.show(context, extras);
        }
    }
}
