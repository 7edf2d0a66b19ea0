// Stands in for the AppBrain SDK's reason an ad screen is shown (SKIPPED_INTERSTITIAL: shown in place of a skipped interstitial; NO_PLAY_STORE: the Play Store could not be opened; DIRECT: the app asked for it; BANNER: a banner was clicked).
package app.api;

public enum ScreenReason {
    SKIPPED_INTERSTITIAL,
    NO_PLAY_STORE,
    DIRECT,
    USER_COMEBACK_INTERSTITIAL_EVENT,
    ACTIVITY_STARTED_INTERSTITIAL_EVENT,
    BANNER;

    /** Its number in the SDK's offer requests (its position here). */
    public final int value = ordinal();

    /** The reason with that number, null for none. */
    public static ScreenReason fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
