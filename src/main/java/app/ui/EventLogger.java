package app.ui;

import app.config.ConversionListener;
import app.proto.TrackedEvent;

public final class EventLogger implements ConversionListener {
    public static EventLogger instance;

    @Override
    public final void logEvent(int eventType, String payload) {
        SdkState state = SdkState.instance;
        boolean enabled = state.isEnabled();
        if (!enabled) {
            return;
        }

        // Any nonzero "convoff" value turns off conversion events.
        int order = AppSettings.getInt(0, "convoff");
        if (order != 0) {
            return;
        }

        // The payload is cut to 20 characters, so "abcdefghijklmnopqrstuvwxyz" becomes
        // "abcdefghijklmnopqrst".
        if (payload != null && payload.length() > 20) {
            payload = payload.substring(0, 20);
        }

        TrackedEvent.Builder builder = TrackedEvent.newBuilder();
        long creationTime = System.currentTimeMillis();
        builder.m();

        TrackedEvent whatevent = builder.b;
        whatevent.d |= 4;
        whatevent.g = creationTime;

        builder.setLabel(payload);
        builder.m();

        TrackedEvent action = (TrackedEvent) builder.b;
        action.d |= 2;
        action.f = eventType;


        TrackedEvent internalMsg = builder.k();

        final EventUploader uploader = EventUploader.getInstance();


        final PendingEvent event = new PendingEvent(uploader, internalMsg, 10000L);
        // Events are queued here for the shared uploader rather than sent directly.
        uploader.queue.enqueue(event);
    }
}
