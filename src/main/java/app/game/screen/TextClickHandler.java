package app.game.screen;

import app.effects.ActorEffects;

/** Runs when a star lands on the result screen: the dialog shakes briefly. */
public final class TextClickHandler implements Runnable {

	public final LevelResultScreen screen;

	public TextClickHandler(final LevelResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		screen.y(ActorEffects.wobbleSequence(6.0f, 0.1f));
	}
}
