package games.internal;

/**
 * Build-time settings that the code reads before logging, failing or choosing a variant. The
 * readers only load them and go on, so each holds the production value 0.
 */
public final class AppConstants {
    public static final int buildFlags = 0;
    public static final int level = 0;
    public static final int variant = 0;
    public static final int LIMIT = 0;
    public static final int MAX_LEVEL = 0;
    public static final int MODE = 0;
    public static final int storeFailureCode = 0;

    private AppConstants() {
    }
}
