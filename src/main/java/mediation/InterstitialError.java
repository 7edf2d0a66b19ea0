/*
 * Interstitial failure reasons, each with a fixed numeric code from 2 to 5.
 */
package mediation;

public enum InterstitialError {
    ADAPTER_NOT_FOUND(2),
    NO_FILL(3),
    ERROR(4),
    TIMEOUT(5);
    public final int code;

    InterstitialError(int code) {
        this.code = code;
    }
}
