package games.internal;

/**
 * Build constants of the game: the build flags and the log level.
 */
public final class AppConstants {
    /** Flags of this build; 0 is a release build. */
    public static int buildFlags = 0;
    /** Lowest level that is logged, as in android.util.Log (5 = WARN). */
    public static int level = 5;
}
