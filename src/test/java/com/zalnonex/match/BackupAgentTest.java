/*
 * Tests the app's BackupAgent on the two save files: both are backed up, and restored only when
 * neither exists. The nested shadow replaces FileBackupHelperBase's native file I/O, writing each
 * file as one entity under its key and restoring an entity by writing its bytes to the file.
 * backUpAndDelete writes "lives" and "levels", runs onBackup into a Robolectric BackupDataOutput,
 * deletes both files and returns the recorded entities; restore rebuilds an input from them and
 * runs onRestore with version 235.
 */
package com.zalnonex.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.BackupDataEntity;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;
import org.robolectric.shadows.ShadowBackupDataOutput;

/** The two save files through the app's BackupAgent: backed up, restored into an empty files dir only. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackupAgentTest.ShadowFileBackupHelperBase.class)
public class BackupAgentTest {

    /** Android's file backup helper does its file I/O natively; this does the same in Java. */
    @Implements(className = "android.app.backup.FileBackupHelperBase", isInAndroidSdk = false)
    public static class ShadowFileBackupHelperBase {
        @Implementation
        protected static void performBackup_checked(ParcelFileDescriptor oldState, BackupDataOutput data,
                ParcelFileDescriptor newState, String[] files, String[] keys) throws IOException {
            // files and keys are paired by index, so files[i] is stored under keys[i].
            for (int i = 0; i < files.length; i++) {
                byte[] bytes = Files.readAllBytes(new File(files[i]).toPath());
                // The header's size is the whole file length, which the data write then supplies
                // in full.
                data.writeEntityHeader(keys[i], bytes.length);
                data.writeEntityData(bytes, bytes.length);
            }
        }

        @Implementation
        protected boolean writeFile(File file, BackupDataInputStream in) throws IOException {
            // The whole entity is read in one call into a buffer of its declared size.
            byte[] bytes = new byte[in.size()];
            in.read(bytes);
            Files.write(file.toPath(), bytes);
            return true;
        }
    }

    private final BackupAgent agent = Robolectric.setupBackupAgent(BackupAgent.class);
    /**
     * Each test instance sets up its own agent, and both files live in its files dir.
     */
    private final File dir = agent.getFilesDir();

    private ParcelFileDescriptor state() throws IOException {
        // A fresh temp file opened read/write serves as the state descriptor for each call.
        return ParcelFileDescriptor.open(File.createTempFile("state", null),
                ParcelFileDescriptor.MODE_READ_WRITE);
    }

    private void write(String name, String text) throws IOException {
        Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    /** Backs up both save files, then deletes them. */
    private List<BackupDataEntity> backUpAndDelete() throws IOException {
        write("prod_device_local.dat", "lives");
        write("prod_synced.dat", "levels");
        BackupDataOutput out = BackupDataOutputFactory.newInstance();
        // A null old state means there is no earlier backup to compare against.
        agent.onBackup(null, out, state());
        new File(dir, "prod_device_local.dat").delete();
        new File(dir, "prod_synced.dat").delete();
        // The entities are read back through the output's Robolectric shadow.
        return ((ShadowBackupDataOutput) Shadow.extract(out)).getEntities();
    }

    private void restore(List<BackupDataEntity> entities) throws IOException {
        BackupDataInputBuilder input = BackupDataInputBuilder.newBuilder();
        for (BackupDataEntity entity : entities) {
            input.addEntity(entity);
        }
        agent.onRestore(input.build(), 235, state());
    }

    @Test
    public void backsUpBothSaveFilesAndRestoresThemIntoAnEmptyFilesDir() throws IOException {
        List<BackupDataEntity> entities = backUpAndDelete();
        List<String> keys = new ArrayList<>();
        for (BackupDataEntity entity : entities) {
            keys.add(entity.key());
        }
        // Each key is "gamefile:" plus the file name, with the device-local file first.
        assertEquals("[gamefile:prod_device_local.dat, gamefile:prod_synced.dat]", keys.toString());

        restore(entities);
        assertEquals("lives", read("prod_device_local.dat"));
        assertEquals("levels", read("prod_synced.dat"));
    }

    @Test
    public void doesNotRestoreWhenEitherSaveFileExists() throws IOException {
        List<BackupDataEntity> entities = backUpAndDelete();
        // Only the synced file is written back before the restore.
        write("prod_synced.dat", "newer");

        restore(entities);
        assertEquals("newer", read("prod_synced.dat"));
        // One existing file blocks both restores: the synced file keeps "newer" and the
        // device-local file is not recreated.
        assertFalse(new File(dir, "prod_device_local.dat").exists());
    }
}
