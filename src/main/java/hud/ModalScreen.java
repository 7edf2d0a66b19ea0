package hud;

/**
 * A screen shown over the board with the HUD visible; a {@link app.game.screen.Panel} also tells
 * the HUD's mode.
 */
public interface ModalScreen {
}
