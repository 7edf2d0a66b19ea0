// Stands in for the analytics host's setup step at SDK init; there is no host to connect to.
package app.analytics;

public final class AnalyticsSetup {
    public static void init() {
    }
}
