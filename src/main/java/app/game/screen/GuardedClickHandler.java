/*
 * Click handler wrapper whose b forwards the context and target to the next handler only while the
 * guard's active flag is false, so clicks are dropped while the flag is set.
 */
package app.game.screen;

import app.map.LevelSelectAction;
import game.levels.LevelButton;

public final class GuardedClickHandler extends h4.d_2 {

	public final PulsingButton gameGuard;
	public final h4.d_2 next;

	public GuardedClickHandler(LevelButton opponent, LevelSelectAction next) {
		// The LevelButton is stored in a PulsingButton field, so it has to be of that type for
		// this assignment to compile.
		this.gameGuard = opponent;
		this.next = next;
	}

	@Override
	public final void b(h4.d_2.a_2 context, e4.b_2 target) {
		if (!gameGuard.active) {
			next.b(context, target);
		}
	}
}
