package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core2.AppContext;
import app.core2.PrefsEditor;
import app.core2.RequestParams;
import app.core2.SdkPrefs;
import app.proto.DeviceInfo;

/**
 * The SDK's ids and install referrer in its request parameters, and its event log: queued, kept
 * while the log server cannot be reached, cleared once it takes them.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkIdsAndLogsTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static void setServer(String url) {
        PrefsEditor editor = new PrefsEditor(SdkPrefs.INSTANCE.getInternalPrefs());
        editor.putString("pserver", url);
        editor.commit();
    }

    /** Waits until the logger's queue has run what was posted before. */
    private static void drain(EventLogger logger) throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        logger.queue.post(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void idsAndReferrerReachRequestParamsAndEventsWaitForTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkInitializer.ensureInitialized2(app);
        AppContext.appContext = app;
        InstallReferrerFetcher.getInstance(app);
        idle();

        DeviceInfo info = new Shuffler(true).build(null, false);
        assertFalse(info.advertisingId.isEmpty());
        assertFalse(info.appSetId.isEmpty());
        assertEquals("utm_source=google-play&utm_medium=organic", info.referrer);
        // The fetched referrer is stored as "ref", which the update request sends encoded.
        assertEquals("utm_source%3Dgoogle-play%26utm_medium%3Dorganic", RequestParams.buildParams().get("ref"));
        assertEquals(1, SdkPrefs.INSTANCE.getSdkPrefs().getInt(0, "install_referrer_attempts"));

        // Nothing listens: the flush fails and the event stays stored.
        setServer("http://127.0.0.1:9/");
        EventLogger logger = EventLogger.getInstance();
        logger.logEvent(EventLogger.newEvent(1));
        drain(logger);
        logger.flush();
        assertEquals(1, EventLogger.getLogBuilder(logger).k().events.size());

        // A server that takes the log: the stored events are cleared.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final StringBuilder path = new StringBuilder();
        server.createContext("/", exchange -> {
            path.append(exchange.getRequestURI());
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            setServer("http://127.0.0.1:" + server.getAddress().getPort());
            new RecordEventTask(logger, "icon_shown", 3).run();
            assertEquals(2, EventLogger.getLogBuilder(logger).k().events.size());
            logger.flush();
            assertEquals(0, EventLogger.getLogBuilder(logger).k().events.size());
            assertEquals("/api/pb?action=events", path.toString());
        } finally {
            server.stop(0);
        }
    }
}
