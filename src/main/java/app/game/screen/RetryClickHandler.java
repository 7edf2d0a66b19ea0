/*
 * Retry on the result screen: looks the solved level up again by its request's level through the
 * level selector and starts it anew via the request's controller.
 */
package app.game.screen;

import app.level.LevelController;
import app.level.SolveRequest;

/** The result screen's Retry button: plays the same level again. */
public final class RetryClickHandler extends h4.d_2 {

	public final LevelResultScreen screen;
	public final SolveRequest request;

	public RetryClickHandler(final LevelResultScreen screen, final SolveRequest request) {
		this.screen = screen;
		this.request = request;
	}

	@Override
	public final void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
		final LevelController manager = request.manager;
		manager.startLevel(manager.game.levelSelector.getLevel(request.level), null);
	}
}
