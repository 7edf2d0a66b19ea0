/*
 * Drives the suspending ExperimentService.loadConfiguration from a blocking coroutine. It checks
 * that the stored config is fetched off the calling thread, merged into the service's running
 * config and kept there. It also checks that a source failing with IOException surfaces as
 * UncheckedIOException and leaves the service on ConfigParser.DEFAULT_CONFIG.
 */
package app.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;

import org.junit.Test;

import config.ExperimentConfig;
import config.Variant;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public class ConfigLoadTest {
    private static Variant variant(int flag) {
        Variant.Builder builder = new Variant.Builder();
        builder.m();
        u7.m_2 list = new u7.m_2();
        list.d(flag);
        builder.b.flags = list;
        return builder.k();
    }

    /**
     * runBlocking holds the test thread until the suspending call completes and returns its result
     * untyped, hence the casts where this is called.
     */
    private static Object load(ExperimentService service) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, completion) -> ExperimentService.loadConfiguration(service, completion));
    }

    @Test
    public void storedConfigIsReadOffThreadAndMergedAfterResume() throws Exception {
        final Thread caller = Thread.currentThread();
        final ExperimentConfig stored = new ExperimentConfig.Builder().putVariant(1L, variant(5)).k();
        ExperimentService service = new ExperimentService(() -> {
            assertNotSame(caller, Thread.currentThread());
            return stored;
        });
        service.config = new ExperimentConfig.Builder().putVariant(2L, variant(7)).k();

        ExperimentConfig result = (ExperimentConfig) load(service);

        assertSame(result, service.config);
        assertTrue(result.merged);
        // Stored variant 1 held [5] and is expected to come out as [5, 3], while variant 2 keeps
        // the running config's [7].
        assertEquals(Arrays.asList(5, 3), result.variants.get(1L).flags);
        assertEquals(Arrays.asList(7), result.variants.get(2L).flags);

        ExperimentService failing = new ExperimentService(() -> {
            throw new IOException("unreadable");
        });
        try {
            load(failing);
            // Reached only if loading returns normally; the AssertionError it throws is not caught
            // by the handler below.
            fail();
        } catch (UncheckedIOException expected) {
            assertSame(ConfigParser.DEFAULT_CONFIG, failing.config);
        }
    }
}
