// Stands in for the SDK debug setting the InMobi adapters read after init: the log level (0, logging off).
package games.internal;

public final class JsBridge {
    public static int logLevel;
}
