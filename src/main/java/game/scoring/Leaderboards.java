/*
 * Normalises a Sensor list: sorts it in place by level_, removes repeated neighbours and clamps
 * level_ values above the current epoch second. It then returns at most the last 20 entries.
 */
package game.scoring;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import app.telemetry.Sensor;

public final class Leaderboards {

	/**
	 * The list must support sorting, iterator removal and set, since all three change it.
	 */
	public static List<Sensor> prune(List<Sensor> leaderboards) {
		Collections.sort(leaderboards, new Comparator() {
			@Override
			public final int compare(Object o1, Object o2) {
				return Integer.compare(((Sensor) o1).level_, ((Sensor) o2).level_);
			}});

		Iterator<Sensor> i = leaderboards.iterator();
		Sensor previous = null;
		while (i.hasNext()) {
			Sensor current = i.next();
			// Only neighbours are compared, so an entry is dropped when it matches the one just
			// before it in both level_ and offset_.
			if (previous != null && previous.level_ == current.level_ && previous.offset_ == current.offset_) {
				i.remove();
			}
			previous = current;
		}

		int index;
		int samplesCount = (int) (System.currentTimeMillis() / 1000L);
		for (index = 0; index < leaderboards.size(); index++) {
			if (leaderboards.get(index).level_ > samplesCount) {
				// An entry with a level_ above now is rebuilt through its builder with level_ set
				// to now and bit 8 set in bitField0_. It replaces the original at the same index.
				Sensor.SensorBuilder builder = (Sensor.SensorBuilder) leaderboards.get(index).w();
				builder.m();
				Sensor sensor = (Sensor) builder.b;
				sensor.bitField0_ |= 8;
				sensor.level_ = samplesCount;
				leaderboards.set(index, (Sensor) builder.k());
			}
		}

		// Returns a view backed by the input list: 25 entries give indexes 5 to 24, and fewer than
		// 20 give them all.
		return leaderboards.subList(Math.max(0, leaderboards.size() - 20), leaderboards.size());
	}

}
