package app.game.screen;

import app.core2.Log2;
import app.screens.AbstractGame;
import app.telemetry.Objective;

import java.util.Map;

/**
 * The game's visual and sound configuration: fonts, ball sprites and colours, board tiles and
 * walls, objective icons, HUD sizes and the board sounds. Built once at startup and read by the
 * level screens.
 */
public final class GameConfig {

	public String fontName;
	public int fontSizeSmall;
	public int fontSizeNormal;
	public int fontSizeLarge;

	/** Atlas region of the ball sprite sheet: one row per tile state, one column per colour. */
	public String ballFile;
	public int ballSize;
	/** Ball colours as 0xRRGGBB, one per ball colour. */
	public int[] ballRgbValues;
	/** Row of the ball sprite sheet for each tile state. */
	public Map<TileRenderer.TileState, Integer> ballStateMap;

	public Map<Objective, String> objectiveIcons;

	/** Region set of the board walls. */
	public String wallName;
	public n3.a_2 bgColor;
	public ProgressStarsConfig progressStarImages;
	public String specialLabelBackground;
	public String soundButtonBg;
	/** Floor tiles, drawn as a checkerboard. */
	public String[] tiles;
	public int levelScreenBottomMargin;
	public int ballSpeed;
	public SettingsMenu.Insets2 toolbarParams;
	public String tutorialFinger;
	/** Image of the joker ball (colour -1). */
	public String boardPieceJoker;
	public HudPanel.HudState statsBarProperties;
	public n3.a_2 pointsColor;
	public n3.a_2 highlightColor;
	public String[] loadingImages;
	public SoundsConfig sounds;

	/** Images of the progress-bar stars. */
	public static final class ProgressStarsConfig {
	}

	/** The sounds played on the board and the result screen. */
	public static final class SoundsConfig {
		public AbstractGame.SoundEvent select;
		public AbstractGame.SoundEvent deselect;
		public AbstractGame.SoundEvent ballSplash;
		public AbstractGame.SoundEvent blaster;
		public AbstractGame.SoundEvent winner;
		public AbstractGame.SoundEvent starImpact;

		/** Requires the sound to be set and registers it under the given name. */
		public static void assignName(final AbstractGame.SoundEvent sound, final String name) {
			Log2.checkFatal("sound " + name + " must not be null", sound != null);
			AbstractGame.registeredNames.add(name);
		}
	}
}
