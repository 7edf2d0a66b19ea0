/*
 * Runs a debug log. openLog decides whether logging is on for the current package and opens or
 * reuses a log file in the cache directory. LogEvent builds entries that FlushLogRunnable appends
 * on the single abl handler thread, and rotateLog moves the file aside and uploads it in the
 * background. logOpen gates everything: while it is false, LogEvent creates no builder, and its
 * setters and submit do nothing. logAsync is the entry point: it installs the forwarding reporter,
 * creates the handler thread and opens the log on it.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import app.core2.AppContext;
import app.core2.AppInfo;
import app.core2.BackgroundTask;
import app.core2.Log2;
import app.debuglog.LogEntry;
import app.debuglog.LogType;
import app.debuglog.LogUploadRequest;
import app.debuglog.LogUploadResponse;
import app.errors.ServerException;
import app.proto.DeviceInfo;
import app.rpc.ProtoRequester;
import cmn.EventTracker;
import cmn.ServerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

public final class LogManager {
    /**
     * Set by openLog when a log is reused or started, and cleared when reading or writing the file
     * fails.
     */
    public static volatile boolean logOpen;
    /**
     * Wall-clock start of the current file. On reopen it is taken from the file's first entry, and
     * it drives the one-hour rotation.
     */
    public static volatile long logStartTime;
    /**
     * ab_dl in the cache directory, which receives appended entries.
     */
    public static File logFile;
    /**
     * ab_dls, which holds the rotated file while it waits for upload.
     */
    public static File uploadFile;
    public static volatile boolean reporterInstalled;
    public static Handler logHandler;
    public static HandlerThread logThread;
    /**
     * Set once an application context has been seen, which lets later openLog calls with
     * openedHere true return immediately.
     */
    public static volatile boolean contextChecked;

    public static void openLog(String tag, boolean openedHere) {
        // FlushLogRunnable calls pass openedHere true, so for them the package and file checks run
        // only until a context has been seen.
        if (openedHere && contextChecked) {
            return;
        }
        Context ctx = AppContext.appContext;
        if (ctx == null) {
            return;
        }
        contextChecked = true;
        String pkg = ctx.getPackageName();
        // Logging is enabled only for a fixed set of package names. Any other package returns here
        // before a file is touched.
        if (!"com.example.colortwister".equals(pkg)
                && !"com.example.promotest".equals(pkg)
                && !"com.example.square".equals(pkg)
                && !"com.example.pipes".equals(pkg)
                && !"com.example.camerafx".equals(pkg)) {
            return;
        }
        if (logFile == null) {
            logFile = new File(ctx.getCacheDir(), "ab_dl");
            uploadFile = new File(ctx.getCacheDir(), "ab_dls");
        }
        // Check for old log files
        if (logFile.exists()) {
            // An existing file is parsed as a LogEntry to recover the start time of its first
            // entry, and a reopen_log entry is then recorded.
            FileInputStream in = null;
            try {
                in = new FileInputStream(logFile);
                u7.f_2 bai = new u7.f_2(in);
                byte[] logBytes = bai.g();
                LogEntry log = u7.l_2.t(LogEntry.DEFAULT_INSTANCE, logBytes);
                logStartTime = log.e;
                // logOpen must be true before the LogEvent below is built, or that event would
                // record nothing.
                logOpen = true;
                LogEvent log2 = new LogEvent(11, "reopen_log");
                log2.setMessage(tag);
                log2.putCounter(4, 20230815);
                log2.submit();
            } catch (Exception e) {
                // An unreadable file is deleted, and logOpen keeps its previous value.
                logFile.delete();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }
        }
        // A reopened log, or a call with openedHere true, does not start a new log here.
        if (logOpen || openedHere) {
            return;
        }

        // A fresh log starts now. The new_log entry is created only after logOpen is set, because
        // LogEvent ignores everything while it is false.
        logStartTime = System.currentTimeMillis();
        logOpen = true;

        LogEvent log2 = new LogEvent(11, "new_log");
        log2.setMessage(tag);
        log2.putCounter(4, 20230815);
        log2.submit();
    }

    public static synchronized void installReporter() {
        if (reporterInstalled) {
            return;
        }
        // Wraps the current Log2 sink once, so messages still reach the previous sink and are also
        // recorded as precondition entries.
        reporterInstalled = true;
        Log2.sink = new ForwardingReporter(Log2.sink);
    }

    public static void ensureHandler() {
        // Both callers hold the LogManager class lock (logAsync is static synchronized, and submit
        // locks the class), so only one abl thread is created.
        if (logHandler != null) {
            return;
        }
        logThread = new HandlerThread("abl");
        logThread.start();
        logHandler = new Handler(logThread.getLooper());
    }

    public static synchronized void rotateLog() {
        // Rotation is skipped until the log file is known, app info exists and the layout factory
        // is ready.
        if (logFile == null || AppInfo.instance == null || !LayoutFactory.isReady()) {
            return;
        }
        // The backoff grows with each rotation. After 3 rotations without a confirmed upload, the
        // next one waits until 90 s past the last. A successful upload resets both values.
        if (SystemClock.elapsedRealtime() < lastRotateTime + rotationCount * 30 * 1000) {
            return;
        }
        lastRotateTime = SystemClock.elapsedRealtime();
        ++rotationCount;
        try {
            // The renameTo result is not checked, and the start time is reset either way, so the
            // next file's hour starts now.
            logFile.renameTo(uploadFile);
            logStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            //ignore
        }
        try {
            // With no upload file present, this rotation still counts toward the backoff.
            if (!uploadFile.exists()) {
                return;
            }
            FileInputStream fis = new FileInputStream(uploadFile);
            final u7.e_2 logData;
            try {
                // The upload data is read here, on the caller's thread, so the background task
                // only sends what was read.
                logData = u7.e_2.n(fis);
            } finally {
                fis.close();
            }
            // The upload runs as a background task against a server config built inline, with a
            // fixed action and signing turned on.
            BackgroundTask.executeRunnable(new Runnable() {
                @Override
                public void run() {
                    ServerConnection tracker;
                    ServerConnection.Config b = new ServerConnection.Config("https://tracker-b.example,https://tracker-c.example");
                    b.path = "/api/stats?action=";
                    b.action = "server_debuglog";
                    b.version = 8112;
                    b.signed = true;
                    tracker = new ServerConnection(b);
                    ProtoRequester requester = new ProtoRequester(tracker);
                    u7.l_2.a_2 request = LogUploadRequest.newBuilder();
                    request.m();
                    ((LogUploadRequest) request.b).d |= 1;
                    ((LogUploadRequest) request.b).e = logData;
                    // Device details are attached with includeDetails turned on.
                    Shuffler shuffler = new Shuffler(true);
                    shuffler.includeDetails = true;
                    DeviceInfo shuffleItems = shuffler.build(null, false);
                    request.m();
                    ((LogUploadRequest) request.b).f = shuffleItems;
                    ((LogUploadRequest) request.b).d |= 2;
                    try {
                        byte[] responseData;
                        // A null response is turned into a ServerException. It then takes the same
                        // path as other failures: the upload file is not deleted and the backoff
                        // counters are not reset.
                        responseData = requester.send(request.k(), "dlreq");
                        if (responseData == null) {
                            throw new ServerException("There was a network error, please try again.");
                        }
                        // The response bytes are loaded into a LogUploadResponse builder, and
                        // nothing from it is used afterwards.
                        u7.l_2.a_2 newBuilder = (u7.l_2.a_2) LogUploadResponse.DEFAULT_INSTANCE.k(u7.l_2.h_2.NEW_BUILDER, null, null);
                        newBuilder.j(responseData);
                        newBuilder.k();
                        // Only after a response arrives is the upload file deleted and the backoff
                        // reset to zero.
                        uploadFile.delete();
                        lastRotateTime = 0;
                        rotationCount = 0;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ServerException e) {
                        e.printStackTrace();
                    }
                }

            });
        } catch (Exception e) {
            // A failure while reading the upload file deletes it and turns logging off until the
            // next open.
            EventTracker.logError("Exception reading log file", e);
            uploadFile.delete();
            logOpen = false;
        }
    }

    /**
     * Time of the last rotation, in elapsedRealtime milliseconds. Together with rotationCount, it
     * sets the backoff window.
     */
    public static long lastRotateTime;

    /**
     * Number of rotations since the last confirmed upload.
     */
    public static long rotationCount;

    public static synchronized void logAsync(final String tag) {
        // Returns at once when a log is already open. Otherwise, setup runs on the caller's thread
        // and the file work runs on the abl thread.
        if (logOpen) {
            return;
        }
        installReporter();
        ensureHandler();
        logHandler.post(new Runnable() {
            @Override
            public void run() {
                openLog(tag, false);
            }
        });
    }

    /**
     * The LogEvent most recently created on this thread that has not yet been submitted.
     */
    public static final ThreadLocal<LogEvent> currentEvent = new ThreadLocal<LogEvent>();

    public static final class LogEvent {
        public LogEntry.Builder builder;

        public LogEvent(int channel, String name) {
            // With logging closed, the builder stays null, which turns every later call on this
            // event into a no-op.
            if (!logOpen) {
                return;
            }

            LogEntry.Builder builder = LogEntry.newBuilder();
            // Both clocks are recorded: wall time in one field and elapsed realtime in another.
            long elapsed = SystemClock.elapsedRealtime();
            long start = System.currentTimeMillis();
            builder.m();
            ((LogEntry) builder.b).d |= 1;
            ((LogEntry) builder.b).e = start;
            builder.m();
            ((LogEntry) builder.b).d |= 2;
            ((LogEntry) builder.b).f = elapsed;
            builder.m();
            LogEntry entry = (LogEntry) builder.b;

            if (channel == 0) {
                throw null;
            }
            entry.d |= 4;
            entry.g = LogType.toNumber(channel);
            builder.m();
            // The name must be non-null.
            Objects.requireNonNull(name);
            ((LogEntry) builder.b).d |= 16;
            ((LogEntry) builder.b).i = name;
            this.builder = builder;

            final ThreadLocal<LogEvent> currentEvent = LogManager.currentEvent;
            final LogEvent currentLogEvent = currentEvent.get();
            // An event left unsubmitted on this thread is submitted now, before this one takes its
            // place. " -- forgotten log()" is appended to its message, so "x" becomes "x --
            // forgotten log()".
            if (currentLogEvent != null) {
                u7.l_2.a_2 b = currentLogEvent.builder;
                final String message2 = ((LogEntry) currentLogEvent.builder.b).k + " -- forgotten log()";
                b.m();
                ((LogEntry) b.b).d |= 32;
                ((LogEntry) b.b).k = message2;

                currentLogEvent.submit();
            }
            currentEvent.set(LogEvent.this);
        }

        public final void addValues(List value) {
            u7.l_2.a_2 b = builder;
            // Ignored when the event is inactive or the list is null.
            if (b == null || value == null) {
                return;
            }
            b.m();
            LogEntry entry = (LogEntry) b.b;
            u7.n_2.e_2 field = entry.p;
            boolean isSupported = ((u7.c_2) field).a;
            if (!isSupported) {
                entry.p = u7.l_2.r(field);
            }
            u7.a_2.i(value, entry.p);
        }

        public final void putCounter(int key, int value) {
            u7.l_2.a_2 b = builder;
            if (b == null) {
                return;
            }
            // The stored key is the result of this mapping, not the argument. A repeated key
            // replaces the earlier value.
            key = com.facebook.appevents.v_2.c(key);

            b.m();
            u7.u c = ((LogEntry) b.b).j;
            boolean isExtension = c.a;
            if (!isExtension) {
                ((LogEntry) b.b).j = c.c();
            }
            ((LogEntry) b.b).j.put(key, Integer.valueOf(value));
        }

        public final void setMessage(String message) {
            u7.l_2.a_2 b = builder;
            if (b == null) {
                return;
            }
            b.m();
            LogEntry entry = (LogEntry) b.b;
            // On an active event, a null message throws NullPointerException.
            Objects.requireNonNull(message);
            entry.d |= 32;
            entry.k = message;
        }

        public final void submit() {
            LogEntry.Builder builder = this.builder;
            if (builder == null) {
                return;
            }

            boolean isLogOpen = LogManager.logOpen;
            // The handler is created under the class lock, and the entry is then posted to the abl
            // thread, where FlushLogRunnable writes it.
            synchronized (LogManager.class) {
                LogManager.ensureHandler();
                LogManager.logHandler.post(new FlushLogRunnable(builder));
            }
            // Clearing the builder makes a second submit a no-op. Removing the thread-local stops
            // the next LogEvent on this thread from submitting this one again.
            this.builder = null;
            LogManager.currentEvent.remove();
        }
    }

    public static final class ForwardingReporter implements Log2.LogSink {
        public final Log2.LogSink delegate;

        public ForwardingReporter(Log2.LogSink delegate) {
            this.delegate = delegate;
        }

        @Override
        public final void log2(Log2.LogLevel ignoredPriority, String msg) {
            // A non-null wrapped sink gets the message first, and the message then becomes a
            // precondition entry.
            if (delegate != null) {
                delegate.log2(ignoredPriority, msg);
            }
            int logLevel = 0;
            // Level ordinals 0, 1 and 2 map to channels 5, 4 and 3. Ordinal 3 and any later one
            // keep channel 0.
            switch (ignoredPriority.ordinal()) {
                case 0:
                    logLevel = 5;
                    break;
                case 1:
                    logLevel = 4;
                    break;
                case 2:
                    logLevel = 3;
                    break;
                case 3:
                default:
                    break;
            }
            LogEvent log2 = new LogEvent(logLevel, "precondition");
            log2.setMessage(msg);
            log2.submit();
        }
    }
}
