package app.game.screen;

/**
 * A screen that tells which kind of screen it is.
 */
public interface TypedScreen {

	/** Kinds of screens. */
	enum Type {
		MAP
	}

	Type getType();
}
