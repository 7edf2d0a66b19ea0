/*
 * Mutable holder for an int value that starts at 1.
 */
package app.core2;

public final class Version {
	public int value = 1;
}
