/*
 * Final Blaster subclass that only forwards its screen to the Blaster constructor.
 */
package game.levels;

import app.game.screen.BaseLevelScreen;

import app.map.Blaster;

public final class BaseStage extends Blaster {
	public BaseStage(BaseLevelScreen noodsyScreen) {
		super(noodsyScreen);
	}
}
