package cloud.lanvotro;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.io.IOException;

import app.core2.Log2;
import cloud.lanvotro.MergeUtil.MergeConflictException;
import cloud.lanvotro.MergeUtil.ThrowingMerger;
import z6.h_2;
import games.snapshot.Contents;
import games.snapshot.ContentsEntity;
import games.snapshot.MetadataChange;
import games.snapshot.SnapshotsApi;

/** Opens a named snapshot and resolves its conflicts through the snapshots API. */
public final class SnapshotClient {
  public final GoogleApiClient apiClient;
  public final String snapshotName;
  public final ThrowingMerger<byte[]> merger;
  public final int conflictPolicy;

  /**
   * Initialize the snapshot client with useful variables.
   *
   * @param apiClient - snapshot api client
   * @param snapshotName - name of the snapshot file
   * @param merger - merger used for resolving conflicts. Can be null if there's no automatic policy.
   */
  public SnapshotClient(GoogleApiClient apiClient, String snapshotName, StateMerger merger) {
    Log2.checkFatal(null, snapshotName != null && snapshotName.length() > 0);
    this.snapshotName = snapshotName;
    this.apiClient = apiClient;
    this.merger = merger;
    this.conflictPolicy = -1;
  }

  public static boolean isCancelled(SnapshotsApi.OpenResult snapshotResult) {
    // 16: the operation was cancelled; 14: the wait was interrupted
    return snapshotResult.getStatus().b == 16
        || snapshotResult.getStatus().b == 14;
  }

  /** Thrown when a snapshot operation was cancelled. */
  public static final class CancelledException extends IOException {
    public CancelledException() {
      super("Operation cancelled due to client disconnect or cancel");
    }
  }

  /** Used to represent unexpected failures of the Google snapshots API. */
  public static final class UnexpectedStatusException extends RuntimeException {
    public final int statusCode;
    public final String statusMessage;

    public UnexpectedStatusException(Status status) {
      super();
      this.statusCode = status.b;
      this.statusMessage = status.c;
    }

    @Override
    public String getMessage() {
      return "Unexpected status code: " + statusCode + ", statusMessage: " + statusMessage;
    }
  }

  /**
   * Opens the snapshot and, while its status reports a conflict, merges the server copy with the
   * conflicting copy and resolves. Throws CancelledException on cancel, UnexpectedStatusException
   * on any other failure status, and IllegalStateException if still unresolved.
   */
  public final SnapshotsApi.OpenResult resolveConflicts() throws IOException, MergeConflictException {
    SnapshotsApi snapshots = h_2.SNAPSHOTS;
    SnapshotsApi.OpenResult query =
        (SnapshotsApi.OpenResult) snapshots.open(apiClient, snapshotName, true, conflictPolicy).await();

    int retries = 0;
    // At most 5 resolve rounds. retries is tested before it is incremented, so it reads 6 when the
    // loop stops on exhaustion; a success status stops the loop without incrementing.
    while (!query.getStatus().q1() && retries++ < 5) {
      if (isCancelled(query)) {
        throw new CancelledException();
      }
      // 4004: the snapshot is in conflict
      if (query.getStatus().b != 4004) {
        throw new UnexpectedStatusException(query.getStatus());
      }

      if (merger == null) {
        throw new IllegalStateException("Conflict despite automatic conflict resolution");
      }
      Contents contents = query.getResolutionSnapshotContents();
      byte[] serverBytes = query.getSnapshot().getContents().readFully();
      byte[] conflictBytes = query.getConflictingSnapshot().getContents().readFully();
      // The server copy goes first and the conflicting copy second; StateMerger keeps that order.
      byte[] merged = merger.merge(serverBytes, conflictBytes);
      ((ContentsEntity) contents).writeBytes(merged);

      String mergedDescription = query.getSnapshot().getMetadata().snapshotId;
      // Both sides must share a snapshot id, which is reused as the resolution's id.
      Log2.checkFatal(null, query.getConflictingSnapshot().getMetadata().snapshotId.equals(mergedDescription));
      query = (SnapshotsApi.OpenResult) h_2.SNAPSHOTS.resolveConflict(apiClient, query.getConflictId(),
          mergedDescription, MetadataChange.EMPTY, query.getResolutionSnapshotContents()).await();
    }

    // Retries are exhausted without a successful status.
    if (!query.getStatus().q1()) {
      if (isCancelled(query)) {
        throw new CancelledException();
      }
      throw new IllegalStateException("Couldn't resolve conflicts: "
          + "retries: " + retries + ", "
          + "status: " + query.getStatus().b + "/" + query.getStatus().c);
    }
    return query;
  }

  /**
   * Synchronized on the client, so a read cannot overlap saveWithRetry's open-merge-commit block.
   */
  public final synchronized byte[] readBytes() throws IOException, MergeConflictException {
    return resolveConflicts().getSnapshot().getContents().readFully();
  }

}
