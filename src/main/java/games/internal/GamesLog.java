/*
 * Holds a shared games logger and a log method that formats a prefixed message.
 */
package games.internal;

public final class GamesLog {
    public static final com.google.android.gms.common.internal.h_2 logger = new com.google.android.gms.common.internal.h_2("Games", null);

    public static void log(String message) {
        String.format("%s[%s]", "PlayGamesServices", message);
    }
}
