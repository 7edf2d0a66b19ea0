package app.tasks;

import app.logging.EventLogger;
import app.logging.proto.LogEventProto;

/**
 * Posted task of the telemetry log; kind 3 hands one event to the logger's uploader, if it still
 * has one, after any earlier events whose upload failed; a failed event is kept for the next try.
 */
public final class SystemRunnable implements Runnable {
    public final int kind;
    public final EventLogger logger;
    public final LogEventProto event;

    public SystemRunnable(int kind, EventLogger logger, LogEventProto event) {
        this.kind = kind;
        this.logger = logger;
        this.event = event;
    }

    @Override
    public void run() {
        EventLogger.Uploader uploader = logger.uploader;
        if (kind == 3 && uploader != null) {
            logger.pending.add(event);
            while (!logger.pending.isEmpty() && uploader.upload(logger.pending.peek())) {
                logger.pending.poll();
            }
        }
    }
}
