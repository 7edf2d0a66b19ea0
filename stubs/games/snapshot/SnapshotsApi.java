// Stand-in for Google Play Games' Snapshots API: each snapshot is a file under the app's files dir; one local player, so no conflicts arise.
package games.snapshot;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import z6.h_2;

/**
 * Keeps each snapshot as a whole file in a snapshots folder under h_2.dir(client) and builds every
 * result before returning, unlike Play Games, which goes through its service and can report
 * conflicts; conflictPolicy and every MetadataChange are ignored here.
 */
public final class SnapshotsApi {
    /** A snapshot's metadata. */
    public static final class Metadata {
        public final String snapshotId;

        public Metadata(String snapshotId) {
            this.snapshotId = snapshotId;
        }
    }

    /** An open snapshot. */
    public static final class Snapshot {
        public final Metadata metadata;
        public final ContentsEntity contents;

        public Snapshot(Metadata metadata, ContentsEntity contents) {
            this.metadata = metadata;
            this.contents = contents;
        }

        public Metadata getMetadata() {
            return metadata;
        }

        public Contents getContents() {
            return contents;
        }
    }

    /** The result of opening a snapshot. */
    public static final class OpenResult implements Result {
        public final Status status;
        public final Snapshot snapshot;

        public OpenResult(Status status, Snapshot snapshot) {
            this.status = status;
            this.snapshot = snapshot;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }

        /** Never set: the stand-in has no conflicts. */
        public Snapshot getConflictingSnapshot() {
            return null;
        }

        public String getConflictId() {
            return null;
        }

        public Contents getResolutionSnapshotContents() {
            return null;
        }
    }

    /** The result of a commit. */
    public static final class CommitResult implements Result {
        public final Status status;

        public CommitResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return status;
        }
    }

    private static File file(GoogleApiClient client, String name) {
        File dir = new File(h_2.dir(client), "snapshots");
        dir.mkdirs();
        return new File(dir, name);
    }

    public PendingResult<OpenResult> open(GoogleApiClient client, String name, boolean createIfMissing, int conflictPolicy) {
        File file = file(client, name);
        try {
            if (!file.exists()) {
                if (!createIfMissing) {
                    // 4000: the snapshot was not found.
                    return new PendingResult<>(new OpenResult(new Status(4000, "snapshot not found", null), null));
                }
                Files.write(file.toPath(), new byte[0]);
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            return new PendingResult<>(new OpenResult(new Status(0, null, null),
                    new Snapshot(new Metadata(name), new ContentsEntity(bytes))));
        } catch (IOException e) {
            // 4002: the snapshot could not be read or written.
            return new PendingResult<>(new OpenResult(new Status(4002, e.toString(), null), null));
        }
    }

    /**
     * conflictId is ignored: the given contents simply overwrite the file named by snapshotId,
     * which is then reopened with createIfMissing false.
     */
    public PendingResult<OpenResult> resolveConflict(GoogleApiClient client, String conflictId, String snapshotId,
            MetadataChange change, Contents contents) {
        try {
            commit(client, snapshotId, contents.readFully());
        } catch (IOException e) {
            return new PendingResult<>(new OpenResult(new Status(4002, e.toString(), null), null));
        }
        return open(client, snapshotId, false, -1);
    }

    public PendingResult<CommitResult> commitAndClose(GoogleApiClient client, Snapshot snapshot, MetadataChange change) {
        try {
            commit(client, snapshot.metadata.snapshotId, snapshot.contents.readFully());
            return new PendingResult<>(new CommitResult(new Status(0, null, null)));
        } catch (IOException e) {
            return new PendingResult<>(new CommitResult(new Status(4002, e.toString(), null)));
        }
    }

    private static void commit(GoogleApiClient client, String name, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file(client, name))) {
            out.write(bytes);
        }
    }
}
