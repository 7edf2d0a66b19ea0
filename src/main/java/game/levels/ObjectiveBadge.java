/*
 * Builds a BadgeBase with an icon chosen from the objective, which may be no icon.
 */
package game.levels;

import app.game.screen.BadgeBase;

import app.screens.AbstractGame;

import app.telemetry.Objective;

/** Badge that shows the icon of an objective, if the objective has one. */
public final class ObjectiveBadge extends BadgeBase {
	private static g4.f_2 objectiveIcon(AbstractGame abstractGame, Objective objective) {
		// A null objective or ordinal 0 gives no icon. Ordinals 1 to 3 map to "slime",
		// "drop-object" and "brick03". Any other ordinal throws, so a new objective constant needs
		// a case here.
		if (objective != null) switch (objective.ordinal()) {
		case 0:
			return null;
		case 1:
			return new g4.f_2(abstractGame.getDrawable("slime"));
		case 2:
			return new g4.f_2(abstractGame.getDrawable("drop-object"));
		case 3:
			return new g4.f_2(abstractGame.getDrawable("brick03"));
		default:
			throw new IllegalStateException("Unknown objective: " + objective);
		}
		return null;
	}

	public ObjectiveBadge(AbstractGame abstractGame, String bossPrefix, Objective objective, Runnable runnable) {
		// The icon is built before the superclass runs and may be null.
		super(abstractGame, bossPrefix, objectiveIcon(abstractGame, objective), runnable);
	}

}
