/*
 * Holds a Difficulty, NORMAL unless replaced, and a Source taken from an EmptyState. Difficulty
 * wraps a float clamped to the range 0 to 1, compares and hashes by that float, and labels it by
 * bucket in toString.
 */
package game.scoring;

import java.util.Arrays;
import java.util.List;

public final class Settings2<E> {

	public Difficulty difficulty = Difficulty.NORMAL;
	public final Constants.Source<E> source;

	public Settings2(Constants.EmptyState source) {
		this.source = (Constants.Source<E>) source;
	}

	public static final class Difficulty {

		public static final Difficulty NORMAL = new Difficulty(0.5F);
		/**
		 * VALUES holds the lowest value, NORMAL and the highest value, in that order.
		 */
		public static final List<Difficulty> VALUES = Arrays.asList(
			new Difficulty(0F),
			NORMAL,
			new Difficulty(1F)
		);

		public final float value;

		@Override
		public final String toString() {
			StringBuilder builder = new StringBuilder();
			float f = value;
			double f2;
			String str;
			// Each bucket includes its lower bound and excludes its upper one: 0.5 gives "normal
			// (0.5)", 0.8 gives "xhard (0.8)" and 1.0 gives "xxhard (1.0)".
			if ((f2 = f) < 0.1) {
				str = "xxeasy";
			} else if (f2 < 0.25) {
				str = "xeasy";
			} else if (f2 < 0.4) {
				str = "easy";
			} else if (f2 < 0.6) {
				str = "normal";
			} else if (f2 < 0.75) {
				str = "hard";
			} else if (f2 < 0.9F) {
				str = "xhard";
			} else {
				str = "xxhard";
			}
			return builder.append(str).append(" (").append(f).append(")").toString();
		}

		public Difficulty(float value) {
			// Clamping means new Difficulty(1.5F) holds 1.0 and new Difficulty(-2F) holds 0.0.
			this.value = Math.min(1f, Math.max(0f, value));
		}

		@Override
		public final boolean equals(Object o) {
			if (!(o instanceof Difficulty)) {
				return false;
			}
			return value == ((Difficulty) o).value;
		}

		@Override
		public final int hashCode() {
			// Hashes the same float that equals compares, so equal difficulties hash alike.
			return Float.valueOf(value).hashCode();
		}

	}

}
