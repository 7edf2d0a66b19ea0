/*
 * Keeps a persistent event log on a dedicated handler thread and sends it to the server in
 * batches. Records are appended on that thread through getLogBuilder and storeLog, which cache the
 * log in memory and mirror it to files/ab_events. Each append schedules a flush, and scheduleFlush
 * lets only one delayed flush wait at a time. A flush posts a snapshot and, once the server takes
 * it, trims the sent events from the front of the stored log. Conversion events take a separate
 * path: they are trimmed, built into a tracked event and handed to the event uploader's queue.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.config.ConversionListener;
import app.core2.AppContext;
import app.core2.Log2;
import app.proto.EventLog;
import app.proto.EventRecord;
import app.proto.TrackedEvent;
import app.rpc.ProtoRequester;
import cmn.ServerConnection;
import model.LoggerState;

public final class EventLogger implements ConversionListener {
    public static EventLogger instance;

    @Override
    public final void logEvent(int eventType, String payload) {
        // A conversion event is dropped when the SDK state reports disabled, or when the convoff
        // setting is non-zero (its default is 0).
        SdkState state = SdkState.instance;
        boolean enabled = state.isEnabled();
        if (!enabled) {
            return;
        }

        int order = AppSettings.getInt(0, "convoff");
        if (order != 0) {
            return;
        }

        // A payload longer than 20 characters is cut to its first 20. A null payload is passed on
        // without trimming.
        if (payload != null && payload.length() > 20) {
            payload = payload.substring(0, 20);
        }

        TrackedEvent.Builder builder = TrackedEvent.newBuilder();
        // The message receives the creation time taken here and, below, the caller's eventType,
        // each with its own bit in the same flag field.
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
        uploader.queue.enqueue(event);
    }

    /** Runs the log's tasks one after another on its own thread. */
    public final Handler queue;
    /**
     * In-memory copy of the stored log. It stays null until first read from ab_events and is then
     * replaced by each storeLog.
     */
    public EventLog log;
    /**
     * The same caching for the logger state, which is stored in ab_evstate.
     */
    public LoggerState state;
    /**
     * Set by scheduleFlush and cleared when the delayed run starts, so calls in between add no
     * second flush.
     */
    public boolean flushPending;

    public EventLogger() {
        // The thread is started here and nothing in this class stops it, so the handler lasts as
        // long as the process once the singleton exists.
        HandlerThread thread = new HandlerThread("AppBrain event log");
        thread.start();
        queue = new Handler(thread.getLooper());
    }

    public static EventLogger getInstance() {
        // Locking on the class makes concurrent first calls create only one logger and one handler
        // thread.
        synchronized (EventLogger.class) {
            if (instance == null) {
                instance = new EventLogger();
            }
            return instance;
        }
    }

    /** An event of the given kind, counted once. */
    public static EventRecord.Builder newEvent(int kind) {
        EventRecord.Builder builder = EventRecord.newBuilder();
        builder.m();
        builder.b.bitField0 |= 2;
        builder.b.value = kind;
        return builder;
    }

    /** Adds the event to the stored log and sends the log in 10 s. */
    public final void logEvent(final EventRecord.Builder event) {
        // All reads and writes of the log happen inside this posted task, so appends coming from
        // different threads are serialized on the handler thread.
        queue.post(new Runnable() {
            @Override
            public void run() {
                EventLog.Builder builder = getLogBuilder(EventLogger.this);
                builder.m();
                if (!builder.b.events.b()) {
                    builder.b.events = u7.l_2.q(builder.b.events);
                }
                builder.b.events.add(event.k());
                // Storing replaces the cached log and rewrites ab_events in full before the flush
                // is scheduled.
                storeLog(builder.k());
                scheduleFlush(10000L);
            }
        });
    }

    private static File file(String name) {
        // Returns null while no application context is set, which makes read fall back to the
        // default and write do nothing.
        Context context = AppContext.appContext;
        return context == null ? null : new File(context.getFilesDir(), name);
    }

    private static <T extends u7.l_2<T, ?>> T read(T defaultInstance, String name) {
        File f = file(name);
        // A missing file or any read error yields the given default instance, so an unreadable
        // ab_events starts over from the default message. The stream is closed in finally even
        // when parsing throws.
        if (f != null && f.exists()) {
            try {
                FileInputStream in = new FileInputStream(f);
                try {
                    return u7.l_2.s(defaultInstance, in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                Log2.logDebug("read " + name, e);
            }
        }
        return defaultInstance;
    }

    private static void write(u7.l_2<?, ?> message, String name) {
        File f = file(name);
        if (f == null) {
            return;
        }
        try {
            // FileOutputStream truncates the file, so each write replaces its whole content with
            // the serialized message. Failures are only logged, which leaves the in-memory copy
            // ahead of the file.
            FileOutputStream out = new FileOutputStream(f);
            try {
                out.write(message.h());
            } finally {
                out.close();
            }
        } catch (IOException e) {
            Log2.logDebug("write " + name, e);
        }
    }

    /** A builder over the events stored so far (kept in files/ab_events across restarts). */
    public static EventLog.Builder getLogBuilder(EventLogger owner) {
        // The file is read only on first use. After that, the cached log is used even if the file
        // changes on disk.
        if (owner.log == null) {
            owner.log = read(EventLog.DEFAULT_INSTANCE, "ab_events");
        }
        return EventLog.newBuilder().o(owner.log);
    }

    public static void storeLog(EventLog log) {
        // Goes through getInstance, so the singleton's cache is the one updated.
        EventLogger owner = getInstance();
        owner.log = log;
        write(log, "ab_events");
    }

    /**
     * Works like getLogBuilder for the logger state, cached in state and read from ab_evstate.
     */
    public static LoggerState.Builder stateBuilder(EventLogger owner) {
        if (owner.state == null) {
            owner.state = read(LoggerState.DEFAULT_INSTANCE, "ab_evstate");
        }
        return new LoggerState.Builder().o(owner.state);
    }

    public static void storeState(LoggerState state) {
        EventLogger owner = getInstance();
        owner.state = state;
        write(state, "ab_evstate");
    }

    /** Sends the stored log after delayMillis, unless a send is already waiting. */
    public final void scheduleFlush(long delayMillis) {
        // Example: if an event arrives at t=0 s and another at t=3 s, the second call returns
        // here, and both events go out in the flush at t=10 s.
        if (flushPending) {
            return;
        }
        flushPending = true;
        queue.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared before flushing, so events logged during or after this flush
                // schedule a new one.
                flushPending = false;
                flush();
            }
        }, delayMillis);
    }

    public final void scheduleSend(long delayMillis) {
        // Shares the single-pending-flush rule, since it only delegates.
        scheduleFlush(delayMillis);
    }

    /**
     * Posts the stored events to the SDK server; they are cleared once it takes them, and kept for
     * the next send when it cannot be reached or refuses them.
     */
    public final void flush() {
        // The snapshot is taken first. When it holds no events, nothing is sent.
        EventLog pending = getLogBuilder(this).k();
        if (pending.events.isEmpty()) {
            return;
        }
        try {
            // The send runs synchronously on the calling thread, which is the handler thread when
            // reached through scheduleFlush.
            new ProtoRequester(new ServerConnection(new ServerConnection.Config(
                    ServerConfigs.appServer.toString()))).send(pending, "events");
            // The log is re-read after sending, and only its first pending.events.size() entries
            // are removed. With 3 events sent and 2 stored after the snapshot, the 2 newer ones
            // remain.
            EventLog.Builder rest = getLogBuilder(this);
            rest.m();
            rest.b.events = u7.l_2.q(rest.b.events);
            rest.b.events.subList(0, pending.events.size()).clear();
            storeLog(rest.k());
        } catch (Exception e) {
            Log2.logDebug("send events", e);
        }
    }
}
