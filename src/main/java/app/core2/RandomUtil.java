/*
 * Shared static Random; randomInt returns a value from 0 up to, but not including, bound.
 */
package app.core2;

import java.util.Random;

public final class RandomUtil {
	public static final Random random = new Random();

	public static int randomInt(int bound) {
		return random.nextInt(bound);
	}
}
