/*
 * Orders LevelGoal.Step objects by ascending threshold; any other type makes the cast throw
 * ClassCastException.
 */
package game.scoring;

import java.util.Comparator;

import app.telemetry.LevelGoal;

public final class PriorityComparator implements Comparator {

	@Override
	public final int compare(Object o, Object o2) {
		return Integer.compare(((LevelGoal.Step) o).threshold, ((LevelGoal.Step) o2).threshold);
	}

}
