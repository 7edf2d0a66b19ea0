// Stands in for the AppBrain SDK's queued conversion event (sent by its uploader after a delay).
package app.ui;

import app.proto.TrackedEvent;

public final class PendingEvent {
    public final EventUploader uploader;
    public final TrackedEvent event;
    public final long delayMillis;

    public PendingEvent(EventUploader uploader, TrackedEvent event, long delayMillis) {
        this.uploader = uploader;
        this.event = event;
        this.delayMillis = delayMillis;
    }
}
