// Stands in for the AppBrain SDK's conversion-event uploader; its server is out of reach, so events stay queued.
package app.ui;

import java.util.ArrayList;

public final class EventUploader {
    private static final EventUploader instance = new EventUploader();

    public final Queue queue = new Queue();

    public static EventUploader getInstance() {
        return instance;
    }

    /** Events waiting for their upload. */
    public static final class Queue {
        public final ArrayList<PendingEvent> pending = new ArrayList<PendingEvent>();

        public synchronized void enqueue(PendingEvent event) {
            pending.add(event);
        }
    }
}
