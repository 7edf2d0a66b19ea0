package screen;

/**
 * Marks a screen that lies over the board flow (the level intro screen).
 */
public interface Overlay {
}
