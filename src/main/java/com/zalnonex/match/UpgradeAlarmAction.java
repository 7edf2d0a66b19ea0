/*
 * Runs with the upgrade notification and schedules the same two long-absence alarms as onPause,
 * each with empty extras: type 1 after 345600 s (4 days) and type 2 after 1209600 s (14 days).
 */
package com.zalnonex.match;

import android.os.Bundle;

import java.util.ArrayList;

import app.alarms.AlarmScheduler;
import app.level.NotificationFactory;
import app.notifications.NotificationReceiver;

public final class UpgradeAlarmAction extends NotificationReceiver.Action {

    @Override
    public final void run() {
        ArrayList notifications = NotificationFactory.reengagementNotifications;
        AlarmScheduler scheduler = AlarmScheduler.getInstance();
        Bundle extras = new Bundle();
        scheduler.schedule(1, extras, 345600);
        scheduler = AlarmScheduler.getInstance();
        extras = new Bundle();
        scheduler.schedule(2, extras, 1209600);
    }
}
