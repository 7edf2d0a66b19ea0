/*
 * Writes a config into the app's files dir under ExperimentClient.FILE_NAME, runs the SDK
 * initialization, and waits for the background load to merge that stored config into the running
 * config of ExperimentClient.service.
 */
package app.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.ui.SdkInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.ExperimentConfig;
import config.Variant;
import storage.io.SafeOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ExperimentJobTest {
    private static Variant variant(int flag) {
        Variant.Builder builder = new Variant.Builder();
        builder.m();
        u7.m_2 list = new u7.m_2();
        list.d(flag);
        builder.b.flags = list;
        return builder.k();
    }

    /** The SDK init builds the client, which reads the stored config; the merge reads flag 3. */
    @Test
    public void sdkInitLoadsTheStoredConfigIntoTheRunningOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ExperimentConfig stored = new ExperimentConfig.Builder().putVariant(1L, variant(5)).putVariant(4L, variant(3)).k();
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), ExperimentClient.FILE_NAME))) {
            ConfigParser.INSTANCE.writeTo(stored, new SafeOutputStream(out));
        }

        // The flag is set before ensureInitialized2 runs; afterwards the test reads
        // ExperimentClient.service, which that call is expected to have filled.
        SdkInitializer.initialized = true;
        SdkInitializer.ensureInitialized2(app);
        ExperimentService service = ExperimentClient.service;
        // Polls up to 500 times at 10 ms, about five seconds, for the asynchronous merge; on
        // timeout the loop just ends and the assertions below fail.
        for (int i = 0; i < 500 && !service.config.merged; i++) {
            Thread.sleep(10);
        }

        assertTrue(ExperimentManager.started);
        // Stored variant 1's [5] is expected to gain flag 3, as in the merger test.
        assertEquals(Arrays.asList(5, 3), service.config.variants.get(1L).flags);
        assertEquals(Arrays.asList(3), service.config.variants.get(4L).flags);
    }
}
