package app.game.screen;

import app.screens.AbstractGame;

/**
 * A badge button: its look is the button style built from the drawable the prefix names, the icon
 * (when there is one) sits in it, and a click runs the given task.
 */
public abstract class BadgeBase extends g4.b_2 {
	public final g4.f_2 icon;
	public final Runnable task;

	public BadgeBase(final AbstractGame game, final String prefix, final g4.f_2 icon, final Runnable task) {
		super(game.loadButtonStyle(prefix));
		this.icon = icon;
		this.task = task;
		if (icon != null) {
			y0(icon);
		}
		z(new h4.d_2() {
			@Override
			public void b(final h4.d_2.a_2 event, final e4.b_2 actor) {
				BadgeBase.this.task.run();
			}
		});
	}
}
