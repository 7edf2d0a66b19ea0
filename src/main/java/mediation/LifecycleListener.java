/*
 * Ties an InterstitialMediator to activity lifecycle callbacks: only destruction matters, and it
 * cancels the mediator, while resume and pause are ignored.
 */
package mediation;

import app.ui.ActivityLifecycleRegistry;

public final class LifecycleListener implements ActivityLifecycleRegistry.LifecycleListener {
  public final InterstitialMediator loader;

  public LifecycleListener(InterstitialMediator l) {
    loader = l;
  }

  @Override
  public final void onResume() {
  }

  @Override
  public final void onPause() {
  }

  @Override
  public final void onDestroy() {
    loader.cancel();
  }
}
