package app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Collections;
import java.util.List;

import app.alarms.AlarmScheduler;

/**
 * Receives the game's notification alarms and shows their notifications. Subclasses registered
 * for an app event (an upgrade) supply the items to run for it.
 */
public class NotificationReceiver extends BroadcastReceiver {

    /** Something to do when the receiver runs. */
    public abstract static class Item {
        public abstract void run(Context context);
    }

    /** An item that needs no context. */
    public abstract static class Action extends Item {
        public abstract void run();

        @Override
        public final void run(Context context) {
            run();
        }
    }

    /** Shows its notification once for each value of its key (e.g. once per update). */
    public static final class ReminderItem extends Item {
        public final Notification notification;
        public final int key;

        public ReminderItem(Notification notification, int key) {
            this.notification = notification;
            this.key = key;
        }

        @Override
        public void run(Context context) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String pref = "pref_reminder_" + notification.tag;
            if (prefs.getInt(pref, Integer.MIN_VALUE) != key) {
                prefs.edit().putInt(pref, key).apply();
                notification.show(context, new Bundle());
            }
        }
    }

    /** The items to run when this receiver gets its event; none here. */
    public List<Item> buildNotifications(Context context) {
        return Collections.emptyList();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra(AlarmScheduler.EXTRA_REQUEST_CODE)) {
            Bundle extras = intent.getExtras();
            AlarmScheduler.getInstance().onAlarm(extras.getInt(AlarmScheduler.EXTRA_REQUEST_CODE), extras);
            return;
        }
        for (Item item : buildNotifications(context)) {
            item.run(context);
        }
    }
}
