// Stands in for the AppBrain SDK's reason an ad screen is shown (SKIPPED_INTERSTITIAL: shown in place of a skipped interstitial; NO_PLAY_STORE: the Play Store could not be opened).
package app.api;

public enum ScreenReason {
    SKIPPED_INTERSTITIAL,
    NO_PLAY_STORE;

    /** Its number in the SDK's offer requests (its position here). */
    public final int value = ordinal();
}
