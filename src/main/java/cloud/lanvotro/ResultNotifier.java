/*
 * Carries a result to a callback's onSuccess, posted by the stores to the main thread.
 */
package cloud.lanvotro;


public final class ResultNotifier implements Runnable {
  public final SnapshotStore.Callback callback;
  public final u7.a_2 result;

  public ResultNotifier(SnapshotStore.Callback callback, u7.a_2 result) {
    this.callback = callback;
    this.result = result;
  }

  @Override public void run() {
    callback.onSuccess(result);
  }
}
