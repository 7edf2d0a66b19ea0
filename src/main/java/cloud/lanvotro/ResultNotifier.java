package cloud.lanvotro;

import protolite.ProtoMessage;

/**
 * Callers run this through ThreadUtils.runOnMainThread, so onSuccess fires on the main thread.
 */
public final class ResultNotifier implements Runnable {
  public final SnapshotStore.Callback callback;
  public final ProtoMessage result;

  public ResultNotifier(SnapshotStore.Callback callback, ProtoMessage result) {
    this.callback = callback;
    this.result = result;
  }

  @Override public void run() {
    callback.onSuccess(result);
  }
}
