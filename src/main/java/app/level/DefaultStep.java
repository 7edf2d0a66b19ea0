package app.level;

public final class DefaultStep extends app.alarm.AlarmScheduler.ScheduledNotification {

    public DefaultStep(app.notify.Notification mgr) {
        // Every instance passes the same constant 3 along with mgr.
        super(3, mgr);
    }
}
