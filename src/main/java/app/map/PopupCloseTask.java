/*
 * Back-key action for the barrier dialog; run only calls getClass on the stored callback and
 * performs no unlock.
 */
package app.map;

import app.level.LevelController.BarrierCallback;

public final class PopupCloseTask implements Runnable {
  public final BarrierDialog.Callback callback;

  @Override // java.lang.Runnable
  public final void run() {
    this.callback.getClass();
  }

  public PopupCloseTask(BarrierCallback callback) {
    this.callback = callback;
  }
}
