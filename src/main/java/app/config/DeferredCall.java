package app.config;

import app.core2.Callback;

/**
 * Deferred flag write. The target's type must match kind, or run() throws ClassCastException.
 */
public final class DeferredCall implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean value;

  public DeferredCall(int kind, Object target, boolean value) {
    this.kind = kind;
    this.target = target;
    this.value = value;
  }

  @Override
  public final void run() {
    // kind 0 sets the controller flag, any other kind forwards the value to a callback
    switch (kind) {
      case 0 ->
          ((GameContext) target).active = value;
      default ->
          ((Callback) target).accept(value);
    }
  }
}
