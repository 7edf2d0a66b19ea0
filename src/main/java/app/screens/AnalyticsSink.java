package app.screens;

/**
 * Receiver of the game's analytics and error reports, handed to the game at construction.
 */
public interface AnalyticsSink {
}
