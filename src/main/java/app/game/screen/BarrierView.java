package app.game.screen;

import app.level.LevelController;
import app.level.UnlockBarriers;
import app.screens.AbstractGame;
import com.zalnonex.match.MatchGame;
import com.zalnonex.match.R;

/**
 * A barrier across the level map: a band image over the map width with a button in its middle.
 * The map sets its state and label text on every refresh and shows it only while the barrier is
 * locked; the button offers the unlock once the barrier can be unlocked. Subclasses build the
 * button; createContent runs from this constructor, after label is set.
 */
public abstract class BarrierView {
	public final MatchGame game;
	public final LevelController controller;
	/** Barrier number, 1 for the barrier after level 20. */
	public final int id;
	public UnlockBarriers.BarrierState state;
	/** Text while the barrier is not reached yet: the stars it needs. */
	public final String openText;
	/** Text while the barrier can be unlocked. */
	public final String lockedText;
	public final g4.i label;
	public final g4.f_2 backgroundImage;
	public final e4.b_2 icon;
	/** Holds the band image and the button; the map adds it and toggles its visibility. */
	public final e4.e_2 background;

	public BarrierView(final MatchGame game, final int id) {
		this.game = game;
		this.controller = game.actionManager;
		this.id = id;
		final AbstractGame ui = game.scene.getUiContext();
		openText = String.valueOf(UnlockBarriers.cumulativeMoves(id));
		lockedText = ui.getString(R.string.unlock_barrier_title);
		label = new g4.i(lockedText, ui.labelStyle);
		backgroundImage = new g4.f_2(ui.getDrawable("cloud"));
		final g4.b_2 button = createContent(game);
		button.z(new UnlockOffer(this, id));
		icon = button;
		background = new e4.e_2();
		background.h0(backgroundImage);
		background.h0(icon);
	}

	public abstract g4.b_2 createContent(MatchGame game);
}
