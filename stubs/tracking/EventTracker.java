// Stands in for the analytics SDK's event tracker that the experiment listeners start; there is no host to send to, so start() only marks it started.
package tracking;

public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();

    public volatile boolean started;

    public void start() {
        started = true;
    }
}
