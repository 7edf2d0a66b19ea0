package app.game.screen;

/**
 * A screen with the HUD shown over it that tells which kind of screen it is.
 */
public interface TypedScreen extends hud.ModalScreen {

	/** Kinds of screens. */
	enum Type {
		MAP
	}

	Type getType();
}
