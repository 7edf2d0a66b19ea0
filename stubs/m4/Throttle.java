// Stands in for Facebook SDK LoggingBehavior (the kinds of SDK logging that are switched on).
package m4;

public enum Throttle {
    APP_EVENTS, DEVELOPER_ERRORS
}
