/*
 * Single-method consumer interface that accepts one value of type T.
 */
package app.core2;

public interface Callback<T> {
	void accept(T arg);
}
