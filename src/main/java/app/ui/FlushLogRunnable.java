/*
 * Appends one debug log entry to the log file on the log handler thread, opening the log first if
 * needed. It triggers rotation once the file is over an hour old or larger than 40000 bytes. Any
 * failure deletes the file and marks the log closed.
 */
package app.ui;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Objects;

import app.debuglog.LogEntry;
import cmn.EventTracker;

public final class FlushLogRunnable implements Runnable {
    public final LogEntry.Builder builder;

    public FlushLogRunnable(LogEntry.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        // With openedHere true, openLog may reuse an existing file but never starts a new log. It
        // returns at once after the first context check.
        LogManager.openLog("from_send", true);
        if (!LogManager.logOpen) {
            return;
        }
        try {
            LogEntry item = builder.k();
            if (item.j.size() > 0) {
                item.toString();
                Objects.toString(Collections.unmodifiableMap(item.j));
            } else {
                item.toString();
            }
            byte[] bytes = item.h();
            // The file is opened in append mode, so entries accumulate between rotations.
            FileOutputStream fos = new FileOutputStream(LogManager.logFile, true);
            try {
                u7.g_2.d_2 codedOutput = new u7.g_2.d_2(fos, 4096);
                codedOutput.W(bytes, bytes.length);
                if (codedOutput.g > 0) {
                    codedOutput.s0();
                }
            } finally {
                fos.close();
            }
            // Example: a log started 61 minutes ago, or a 40001-byte file, calls rotateLog, which
            // may still defer because of its own backoff.
            boolean rotateLog = System.currentTimeMillis() - LogManager.logStartTime > 60 * 60 * 1000
                    || LogManager.logFile.length() > 40000;
            if (rotateLog) {
                LogManager.rotateLog();
            }
        } catch (Exception e) {
            EventTracker.logError("Exception during logging", e);
            LogManager.logFile.delete();
            LogManager.logOpen = false;
        }

    }
}
