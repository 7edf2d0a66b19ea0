package app.screens;

/**
 * Root group of a screen's stage, laid out again when the stage is resized.
 */
public interface GameActivityHost {
}
