package app.hud;

import app.game.screen.ShopButtonHandler;

/**
 * Wraps the shop handler. visible is read on each call, so toggling it takes effect at once.
 */
public final class VisibilityGate extends h4.d_2 {
  public final CoinCounterScene scene;
  public final h4.d_2 delegate;

  @Override
  public final void b(a_2 input, e4.b_2 batch) {
    // Only forward the change while the coin counter is shown
    if (scene.visible) {
      delegate.b(input, batch);
    }
  }

  public VisibilityGate(CoinCounterScene scene, ShopButtonHandler delegate) {
    this.scene = scene;
    this.delegate = delegate;
  }
}
