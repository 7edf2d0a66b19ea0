package app.logging;

import android.os.Handler;
import android.os.HandlerThread;

import app.logging.proto.LogEventProto;

import java.util.ArrayDeque;

/**
 * The game's telemetry log. LevelTracker keeps one event in 2^sampleShift and posts it on the
 * handler's thread to the uploader; while no uploader is set, events are dropped.
 */
public final class EventLogger {
    public static final EventLogger instance = new EventLogger();

    /** Receives the kept events; answers false when the upload failed. */
    public interface Uploader {
        boolean upload(LogEventProto event);
    }

    /** Events whose upload failed, oldest first; they go out before the next event. */
    public final ArrayDeque<LogEventProto> pending = new ArrayDeque<>();

    public int sampleShift;
    public volatile Uploader uploader;
    public final Handler handler;

    public EventLogger() {
        HandlerThread thread = new HandlerThread("telemetry");
        thread.start();
        handler = new Handler(thread.getLooper());
    }
}
