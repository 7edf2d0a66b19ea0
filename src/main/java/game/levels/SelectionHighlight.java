package game.levels;

import app.screens.AbstractGame;

import o3.b0_2;

/**
 * Holds the "selection" region for level-selection highlighting.
 */
public final class SelectionHighlight {
	public final b0_2 selectionSprite;

	/**
	 * Stays 0 until set from outside; the constructor never assigns it.
	 */
	public float selectionAlpha;

	public SelectionHighlight(AbstractGame context) {
		selectionSprite = context.getRegion("selection");
	}
}
