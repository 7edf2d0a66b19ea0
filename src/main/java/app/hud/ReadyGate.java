/*
 * Event wrapper that forwards to the lives handler only after the heart counter scene has set
 * initialized.
 */
package app.hud;

import app.game.screen.LivesButtonHandler;

public final class ReadyGate extends h4.d_2 {
  public final HeartCounterScene scene;
  public final h4.d_2 delegate;

  @Override
  public final void b(a_2 input, e4.b_2 batch) {
    if (scene.initialized) {
      delegate.b(input, batch);
    }
  }

  public ReadyGate(HeartCounterScene scene, LivesButtonHandler delegate) {
    this.scene = scene;
    this.delegate = delegate;
  }
}
