/*
 * Round-trips an ExperimentConfig through ConfigParser and a temporary file, merges the read-back
 * copy under a running builder, and checks that corrupt input is rejected. The stored variants go
 * to disk through SafeOutputStream and come back through a ConfigSource lambda.
 * ConfigMerger.mergeVariants then writes them into the running builder before that builder is
 * built.
 */
package app.experiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import config.ExperimentConfig;
import config.Variant;
import storage.CorruptedDataException;
import storage.io.SafeOutputStream;

public class ConfigMergerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The flags keep their argument order in the built variant's list.
     */
    private static Variant variant(int... flags) {
        Variant.Builder builder = new Variant.Builder();
        builder.m();
        u7.m_2 list = new u7.m_2();
        for (int flag : flags) {
            list.d(flag);
        }
        builder.b.flags = list;
        return builder.k();
    }

    @Test
    public void storedConfigIsReadBackAndMergedUnderTheRunningOne() throws Exception {
        final File file = folder.newFile("experiments.pb");
        ExperimentConfig stored = new ExperimentConfig.Builder()
                .putVariant(1L, variant(5)).putVariant(2L, variant(6)).putVariant(4L, variant(3)).k();
        try (FileOutputStream out = new FileOutputStream(file)) {
            ConfigParser.INSTANCE.writeTo(stored, new SafeOutputStream(out));
        }
        // Each loadConfig call opens the file anew, so it reads whatever was last written there.
        ConfigSource source = () -> ConfigParser.INSTANCE.readFrom(new FileInputStream(file));
        ExperimentConfig loaded = (ExperimentConfig) source.loadConfig();
        assertEquals(stored, loaded);

        ExperimentConfig.Builder running = new ExperimentConfig.Builder().putVariant(2L, variant(7));
        ConfigMerger.mergeVariants(running, loaded);
        ExperimentConfig result = running.k();

        assertTrue(result.merged);
        // Variant 2 is in both configs and the running [7] wins over the stored [6]. Variants 1
        // and 4, only stored, are added, with 3 appended to variant 1's [5] while variant 4 stays
        // [3].
        assertEquals(Arrays.asList(7), result.variants.get(2L).flags);
        assertEquals(Arrays.asList(5, 3), result.variants.get(1L).flags);
        assertEquals(Arrays.asList(3), result.variants.get(4L).flags);

        try (FileOutputStream out = new FileOutputStream(file)) {
            // A file holding only this one byte must make readFrom throw CorruptedDataException.
            out.write(new byte[] {(byte) 0x80});
        }
        try {
            ConfigParser.INSTANCE.readFrom(new FileInputStream(file));
            fail();
        } catch (CorruptedDataException expected) {
        }
    }
}
