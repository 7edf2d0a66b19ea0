/*
 * Schedules a notification through the given manager, passing 3 as the superclass's first
 * argument.
 */
package app.level;

public final class DefaultStep extends app.alarms.AlarmScheduler.ScheduledNotification {

    public DefaultStep(app.notifications.Notification mgr) {
        super(3, mgr);
    }
}
