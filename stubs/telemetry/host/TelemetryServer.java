// Stands in for the telemetry server that the game's level events are uploaded to: each uploaded event is kept in its own file (the event's bytes) under the files dir's telemetry/ folder.
package telemetry.host;

import android.content.Context;

import app.logging.EventLogger;
import app.logging.proto.LogEventProto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class TelemetryServer implements EventLogger.Uploader {
    private final File dir;

    public TelemetryServer(Context context) {
        dir = new File(context.getFilesDir(), "telemetry");
    }

    /** Stores the event as event<N>.pb, N the count of events stored before; false when it could not be stored. */
    @Override
    public boolean upload(LogEventProto event) {
        dir.mkdirs();
        String[] stored = dir.list();
        if (stored == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, "event" + stored.length + ".pb"))) {
            event.c(out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
