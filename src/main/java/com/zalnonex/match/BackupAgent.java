/*
 * Backs up two game files under the "gamefile" key with FileBackupHelper, taking both names from
 * MatchActivity in onCreate. onRestore applies the backup only when neither file exists in the
 * files directory, so a restore never overwrites existing local files.
 */
package com.zalnonex.match;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.FileBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

import app.core2.Log2;

public class BackupAgent extends BackupAgentHelper {
    public String saveFilePath;
    public String backupFilePath;

    @Override
    public final void onCreate() {
        saveFilePath = MatchActivity.deviceLocalFileName();
        backupFilePath = MatchActivity.syncedFileName();
        FileBackupHelper fileHelper = new FileBackupHelper(this, saveFilePath, backupFilePath);
        addHelper("gamefile", fileHelper);
    }

    @Override
    public final void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
            throws IOException {
        File saveFile = new File(getFilesDir(), saveFilePath);
        // True only when both files are absent; if either exists, a warning is logged and the
        // restore is skipped.
        boolean filesNonExistent = !saveFile.exists() && !new File(getFilesDir(), backupFilePath).exists();
        Log2.checkWarn("restore attempt even though at least one file exists", filesNonExistent);
        if (!filesNonExistent) { return; }
        super.onRestore(data, appVersionCode, newState);
    }
}
