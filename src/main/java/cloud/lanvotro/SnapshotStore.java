package cloud.lanvotro;

import app.core2.ThreadUtils;

/** Base class for stores that load and save protobuf state. */
public abstract class SnapshotStore<T extends u7.a_2> {
  public interface Callback<T> {
    public void onSuccess(T result);
    public void onError(Exception e);
  }

  public abstract void load(Callback<T> callback);

  /**
   * Takes a raw Callback and any ProtoMessage; each implementation casts data to the type it
   * needs.
   */
  public abstract void save(Callback callback, u7.a_2 data);

  /** Notifies the callback of the failure on the main thread. */
  public static void notifyFailure(final Callback callback, final Exception error) {
    ThreadUtils.runOnMainThread(new Runnable() {
      @Override public void run() {
        callback.onError(error);
      }
    });
  }
}
