/*
 * Keeps state in a cloud snapshot and a local MergingFileStore in step. load runs on a single
 * daemon-thread executor. It merges the snapshot's bytes into the local file through
 * mergeSnapshot, then either reports the local state or commits the merge back with saveWithRetry,
 * falling back to localStore.load on failure. save wraps the state and app version in a
 * StateMessage, merges it on the caller's thread and queues a SaveTask. mergeSnapshot takes this
 * store's lock and saveWithRetry takes the SnapshotClient's, and callbacks run on the main thread.
 */
package cloud.lanvotro;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import java.io.IOException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core2.AppInfo;
import app.core2.Log2;
import app.core2.ThreadUtils;
import app.save.SyncMergeCallback;
import cloud.lanvotro.MergeUtil.MergeConflictException;
import cloud.lanvotro.MergeUtil.ThrowingMerger;
import cloud.lanvotro.MergeUtil.VersionedMerger;
import cloud.lanvotro.SnapshotClient.CancelledException;
import cmn.EventTracker;
import z6.h_2;
import games.snapshot.MetadataChange;
import games.snapshot.SnapshotsApi;
import logging.LogConfig;
import proto.StateMessage;

/**
 * A {@link SnapshotStore} backed by a cloud snapshot, kept in sync with a local merging file store.
 **/
public final class CloudStore<T extends u7.a_2> extends SnapshotStore<T> {

  /**
   * A wrapper for both the remote and local results of merging state.
   */
  public static final class MergeResult {
    /**
     * Merged bytes that differ from the local state and still need committing to the cloud, or
     * null when the local state already equals the merge.
     */
    public final byte[] remoteBytes;
    public final byte[] localBytes;

    public MergeResult(byte[] remoteBytes, byte[] localBytes) {
      this.remoteBytes = remoteBytes;
      this.localBytes = localBytes;
    }
  }

  public final Context context;
  public final ExecutorService executor;
  public final SnapshotClient client;
  public final MergingFileStore<T> localStore;
  public final u7.y_2<T> serializer;
  public final VersionedMerger<T> merger;
  /**
   * App version code, stamped into saved messages and into the local state so VersionedMerger can
   * reject data from newer builds.
   */
  public final int version;

  public CloudStore(Context context, GoogleApiClient apiClient, String snapshotName,
      MergingFileStore localStore, VersionedMerger merger, u7.y_2 serializer) {
    this.context = context;
    this.localStore = (MergingFileStore<T>) (MergingFileStore) localStore;
    this.merger = merger;
    this.serializer = serializer;
    this.version = AppInfo.getInstance().versionCode;

    StateMerger stateMerger = new StateMerger(this);
    this.client = new SnapshotClient(apiClient, snapshotName, stateMerger);
    // One worker thread, so queued loads and saves run one at a time, in order.
    this.executor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
  }

  @Override
  public void load(final Callback<T> callback) {
    Runnable loadRunnable = new Runnable() {
      @Override
      public void run() {
        // When this check on the API client fails, the cloud is skipped and only the local file is
        // read.
        if (!client.apiClient.l()) {
          localStore.load(callback);
          return;
        }
        try {
          MergeResult result = mergeSnapshot(client.readBytes());
          // Null remoteBytes means the local file already holds the merge; localBytes is then
          // non-null whenever the input bytes are, as non-null bytes cannot equal a missing file.
          if (result.remoteBytes == null) {
            T localResult = decodeSnapshot(result.localBytes).value;
            ThreadUtils.runOnMainThread(new ResultNotifier(callback, localResult));
          } else {
            byte[] merged = result.remoteBytes;
            // mergeSnapshot already wrote these bytes locally; committing them lets saveWithRetry
            // update the snapshot and report the result.
            saveWithRetry(merged, callback, 0);
          }
          return;
        } catch (CancelledException e) {
          // cancelled: fall back to the local store.
        } catch (MergeConflictException e) {
          if (e.retryable) {
            // Asks the user to update, since VersionedMerger throws when a state comes from a
            // newer version.
            ThreadUtils.postToMain(new ShowToastTask(CloudStore.this));
          }
        } catch (Exception e) {
          int threshold = LogConfig.LOG_LEVEL;
          EventTracker.logError("failure loading from cloud, loading from local disk instead.", e);
        }
        localStore.load(callback);
      }
    };
    executor.execute(loadRunnable);
  }

  @Override
  public void save(final Callback callback, final u7.a_2 data) {
    try {
      Objects.toString(data);
      // set the version (bit 1) and the serialized state (bit 2) on the builder's message.
      StateMessage.Builder dataBuilder = StateMessage.newBuilder();
      dataBuilder.m();
      StateMessage versionedData = (StateMessage) dataBuilder.b;
      versionedData.presenceBits |= 1;
      versionedData.version = version;
      u7.e_2.e_3 serialized = ((u7.a_2) data).e();
      dataBuilder.m();
      StateMessage serializedData = (StateMessage) dataBuilder.b;
      serializedData.presenceBits |= 2;
      serializedData.state = serialized;
      byte[] dataBytes = ((StateMessage) dataBuilder.k()).h();

      // merge the game state with the data we're attempting to save.
      MergeResult result = mergeSnapshot(dataBytes);
      // When the merge equals the local state, the caller's own bytes are queued rather than a
      // merge result.
      byte[] merged = (result.remoteBytes == null) ? dataBytes : result.remoteBytes;
      // The callback must be a SyncMergeCallback, or this cast throws a ClassCastException that is
      // not caught here.
      SaveTask saveTask = new SaveTask(this, (SyncMergeCallback) callback, merged);
      executor.execute(saveTask);
    } catch (IOException e) {
      // Local read or write errors go to onError, and nothing is queued.
      notifyFailure(callback, e);
    } catch (MergeConflictException e) {
      int threshold = LogConfig.LOG_LEVEL;
      notifyFailure(callback, e);
    }
  }


  /** Synchronous method for merging local state with a remote blob of data. */
  public final synchronized MergeResult mergeSnapshot(byte[] remoteBytes)
      throws IOException, MergeConflictException {
    Log2.checkFatal(null, remoteBytes != null);
    // The store lock keeps a save's read, merge and write of the local file, on the caller's
    // thread, from interleaving with a load on the executor.
    T localState = localStore.readFile();
    VersionedState<T> localVersionedState =
        (localState == null) ? null : new VersionedState<>(version, localState);
    byte[] localBytesApprox =
        (localState == null) ? null : localVersionedState.getState().h();

    if (Arrays.equals(remoteBytes, localBytesApprox)) {
      int threshold = LogConfig.LOG_LEVEL;
      return new MergeResult(null, localBytesApprox);
    }
    // With no local file the incoming state is taken unmerged: it is written to disk below and
    // returned as remoteBytes, since non-null bytes cannot equal null localBytes.
    VersionedState<T> remoteState = decodeSnapshot(remoteBytes);

    if (localState != null) {
      // Local state goes first; a version above this app's on either side throws
      // MergeConflictException.
      remoteState = merger.merge(localVersionedState, remoteState);
    }
    byte[] remoteBytesNew = remoteState.getState().h();
    if (Arrays.equals(remoteBytesNew, localBytesApprox)) {
      return new MergeResult(null, localBytesApprox);
    }

    localStore.writeFile(remoteState.value);
    return new MergeResult(remoteBytesNew, localBytesApprox);
  }

  public final VersionedState<T> decodeSnapshot(byte[] bytes) {
    try {
      // Parse failures become RuntimeExceptions, which the generic handlers in load and SaveTask
      // catch.
      StateMessage snapshot = u7.l_2.t(StateMessage.DEFAULT_INSTANCE, bytes);
      return new VersionedState<T>(snapshot, serializer);
    } catch (u7.o e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Writes the data to the snapshot and repeats while merging it with the local state yields
   * newer data.
   *
   * @param data - data to save
   * @param callback - callback to notify of result
   * @throws IOException if there were adverse connectivity events
   * @throws MergeConflictException if there was an issue resolving merger conflicts
   */
  public final void saveWithRetry(byte[] data, final Callback<T> callback, int i)
      throws IOException, MergeConflictException {
    SnapshotClient snapshotClient = client;
    // This lock, also taken by the synchronized readBytes, keeps the open, write and commit steps
    // from interleaving with another read on the client.
    synchronized (snapshotClient) {
      Log2.checkFatal(null, data != null);
      SnapshotsApi.OpenResult openResult = snapshotClient.resolveConflicts();
      byte[] currentBytes = openResult.getSnapshot().getContents().readFully();
      ThrowingMerger<byte[]> snapshotMerger = snapshotClient.merger;
      if (snapshotMerger != null) {
        // Snapshot contents go first, so the bytes written keep both the snapshot's progress and
        // the new data.
        data = snapshotMerger.merge(currentBytes, data);
      }
      openResult.getSnapshot().getContents().writeBytes(data);
      Result commitResult = (SnapshotsApi.CommitResult) h_2.SNAPSHOTS.commitAndClose(
          snapshotClient.apiClient, openResult.getSnapshot(), MetadataChange.EMPTY).await();
      if (SnapshotClient.isCancelled(openResult)) {
        throw new CancelledException();
      }
      if (!commitResult.getStatus().q1()) {
        throw new IllegalStateException("failed to commit: " + commitResult.getStatus());
      }
    }
    // Outside the lock, the committed bytes are merged into the local file; non-null remoteBytes
    // means the file had progress the commit lacked.
    byte[] newerBytes = mergeSnapshot(data).remoteBytes;
    // Recursion stops at i == 5, so a call starting at 0 commits at most six times.
    if (newerBytes != null && i < 5) {
      saveWithRetry(newerBytes, callback, i + 1);
    } else {
      Log2.checkWarn("Probably infinite save loop: " + i, newerBytes == null);
      T mergedData = decodeSnapshot(data).value;
      ThreadUtils.runOnMainThread(new ResultNotifier(callback, mergedData));
    }
  }
}
