/*
 * Holds the UI context and GameConfig shared by a level's screens. At construction it pushes the
 * config's font name and the "btn-blue" style name into the UI context. board, skin and camera are
 * public and are assigned from outside after construction. Lookups report bad results through
 * Log2, and subclasses supply createActor for blaster trails.
 */
package app.game.screen;

import app.core2.Log2;
import app.effects.ParticleStage;
import app.screens.AbstractGame;
import app.telemetry.Objective;
import com.zalnonex.match.MatchScreen;
import com.zalnonex.match.R;
import game.levels.BlasterTrail;
import game.levels.EmptyCallback;

public abstract class BaseLevelScreen {

	public static interface ActorProvider<T extends e4.b_2> {
		public T provide();
	}

	public final AbstractGame uiContext;
	public final GameConfig iconSet;

	public TileRenderer board;

	public h4.g_2 skin;
	public z3.k_2 camera;

	public final ScreenMarker marker;

	/**
	 * iconSet must be non-null here because its fontName is read at once; both button styles end
	 * up with the same name.
	 */
	public BaseLevelScreen(final MatchScreen uiContext,
			final GameConfig iconSet,
			final EmptyCallback marker) {
		this.uiContext = uiContext;
		this.iconSet = iconSet;
		this.marker = marker;
		final String font = iconSet.fontName;
		AbstractGame descriptor = this.uiContext;
		descriptor.fontName = font;
		descriptor.primaryButtonStyle = "btn-blue";
		descriptor.secondaryButtonStyle = "btn-blue";
	}
	public final g4.b_2 createPlayButton(
			final h4.d_2 clickListener) {
		// Builds a row from the localized play label and the "next" drawable, wraps the row in a
		// button with the default style, and attaches clickListener to it.
		final String playText = this.uiContext.getString(R.string.play);
		// Create a button row.

		final g4.z_2 row = new g4.z_2();

		final g4.i button = new g4.i(playText,
				this.uiContext.labelStyle);

		final g4.f_2 pTokens = new g4.f_2(
				this.uiContext.getDrawable("next"));

		row.y0(button).k(20);

		final g4.c_2 tokenCell = row.y0(pTokens);
		tokenCell.o(50);
		row.Z = g4.f0_2.g_2.b(-1);
		row.J = true;

		final g4.b_2 playButton = new g4.b_2(row,
				this.uiContext.defaultButtonStyle());
		playButton.z(clickListener);

		return playButton;
	}

	public final TileRenderer getBoard() {
		// The constructor never assigns board, so this fails fatally until some caller sets the
		// field.
		Log2.checkFatal("boardFactory not yet initialized",
				board != null);
		return this.board;
	}

	/**
	 * Creates a blaster trail between the given points.
	 */
	public abstract BlasterTrail createActor(final ParticleStage trailStage,
			float startX, float startY, float endX, float endY);

	public final String getObjectiveIcon(final Objective objective) {
		// The icon is looked up by enum key in iconSet.objectiveIcons, and a missing entry is
		// reported through checkFormat with the objective's name.
		final String icon = this.iconSet.objectiveIcons.get(objective);
		Log2.checkFormat(icon != null,
				"objective icon is null for: %s", objective.name());
		return icon;
	}

	public final AbstractGame getUiContext() {
		Log2.checkFatal("getUiContext: uiContext must not be null",
				uiContext != null);
		return this.uiContext;
	}

	public static interface ScreenMarker {
	}

	public static final class Margins {
		/**
		 * Each initializer reads the field above it in declaration order, so all four margins
		 * equal -10, and changing top changes the other three.
		 */
		public final float top = -10;
		public final float right = this.top;
		public final float bottom = this.right;
		public final float left = this.bottom;
	}

}
