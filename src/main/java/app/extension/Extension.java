package app.extension;

/**
 * Optional game extension held by the game.
 */
public interface Extension {
}
