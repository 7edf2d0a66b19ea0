package games.internal;

import logging.EventLogger;

/**
 * The application services that the game's code reaches statically. Unset until the running
 * application provides them.
 */
public final class AppServices {
    public static EventLogger eventLogger;

    private AppServices() {
    }
}
