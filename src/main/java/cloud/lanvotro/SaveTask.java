/*
 * Pushes already-merged state bytes to the cloud from CloudStore's executor. When
 * client.apiClient.l() fails, it reports the decoded bytes. On IO errors, including cancellation,
 * it reloads the local file quietly, and a retryable merge conflict also shows a toast. Other
 * failures are logged before the local reload.
 */
package cloud.lanvotro;

import java.io.IOException;

import app.core2.ThreadUtils;
import app.save.SyncMergeCallback;
import cloud.lanvotro.MergeUtil.MergeConflictException;
import cmn.EventTracker;

public final class SaveTask implements Runnable {
  public final CloudStore store;
  public final SnapshotStore.Callback callback;
  public final byte[] data;

  public SaveTask(CloudStore store, SyncMergeCallback callback, byte[] data) {
    this.store = store;
    this.callback = callback;
    this.data = data;
  }

  @Override
  public void run() {
    if (!store.client.apiClient.l()) {
      // These bytes were already merged with the local file in CloudStore.save, so they are
      // reported without a cloud write.
      VersionedState localSnapshot = store.decodeSnapshot(data);
      ThreadUtils.runOnMainThread(new ResultNotifier(callback, localSnapshot.value));
      return;
    }
    String localFailureMessage = "saving to cloud failed, but state was saved locally. " + "returning current local state.";
    Exception failure;
    try {
      store.saveWithRetry(data, callback, 0);
      return;
    } catch (IOException e) {
      store.localStore.load(callback);
      return;
    } catch (MergeConflictException e) {
      failure = e;
      if (e.retryable) {
        ThreadUtils.postToMain(new ShowToastTask(store));
        store.localStore.load(callback);
        return;
      }
      localFailureMessage = "unexpected merge exception. continueing with local state";
    } catch (Exception e) {
      failure = e;
    }
    EventTracker.logError(localFailureMessage, failure);
    store.localStore.load(callback);
  }
}
