package app.game.screen;

/** Runs once the result screen's stars are shown: enables its buttons. */
public final class ClickHandler implements Runnable {

	public final LevelResultScreen screen;

	public ClickHandler(final LevelResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		app.effects.ActorEffects.resetFlag(screen.homeButton);
		if (screen.nextButton != null) {
			app.effects.ActorEffects.resetFlag(screen.nextButton);
		}
		app.effects.ActorEffects.resetFlag(screen.retryButton);
		app.effects.ActorEffects.resetFlag(screen.shareButton);
	}
}
