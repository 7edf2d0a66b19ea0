package app.game.screen;

import app.level.SolveRequest;

/** The result screen's Home button: closes the result and goes back to the map. */
public final class StringTable extends h4.d_2 {

	public final LevelResultScreen screen;
	public final SolveRequest request;

	public StringTable(final LevelResultScreen screen, final SolveRequest request) {
		this.screen = screen;
		this.request = request;
	}

	@Override
	public final void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
		new CloseTask(screen, request).run();
	}
}
