package app.map;

import level.LevelController$BarrierCallback;

public final class PopupCloseTask implements Runnable {
  public final BarrierDialog.Callback callback;

  @Override // java.lang.Runnable
  public final void run() {
    this.callback.getClass();
  }

  public PopupCloseTask(LevelController$BarrierCallback callback) {
    this.callback = callback;
  }
}
