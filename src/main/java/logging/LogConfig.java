package logging;

/**
 * Logging settings read before the cloud store logs. The production build logs nothing extra.
 */
public final class LogConfig {
    public static final int LOG_LEVEL = 0;

    private LogConfig() {
    }
}
