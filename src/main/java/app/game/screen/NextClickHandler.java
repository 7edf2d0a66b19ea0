package app.game.screen;

import app.level.LevelCompletionHandler;
import app.level.SolveRequest;

/** The result screen's Next button: goes on from the solved level (next level or the map). */
public final class NextClickHandler extends h4.d_2 {

	public final LevelResultScreen screen;
	public final SolveRequest request;

	public NextClickHandler(final LevelResultScreen screen, final SolveRequest request) {
		this.screen = screen;
		this.request = request;
	}

	@Override
	public final void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
		new LevelCompletionHandler(request, request.level, request.unlocking).accept(null);
	}
}
