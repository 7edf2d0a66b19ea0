/*
 * Resets the flag on a result screen's home, retry and share buttons, and on its next button when
 * that exists, matching the button part of DispatchTask type 0.
 */
package app.game.screen;

import app.effects.ActorEffects;

public final class SceneDisposeTask implements Runnable {

  public final LevelResultScreen screen;

  public SceneDisposeTask(LevelResultScreen levelResultScreen) {
    screen = levelResultScreen;
  }

  @Override
  public void run() {
    final LevelResultScreen screen = this.screen;
    ActorEffects.resetFlag(screen.homeButton);

    g4.b_2 nextButton = screen.nextButton;
    if (nextButton != null) ActorEffects.resetFlag(nextButton);

    ActorEffects.resetFlag(screen.retryButton);
    ActorEffects.resetFlag(screen.shareButton);
  }
}
