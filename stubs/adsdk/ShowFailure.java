// Stands in for Google Mobile Ads' AdError (why a full-screen ad failed to show).
package adsdk;

public final class ShowFailure {
    public final int code;

    public ShowFailure(int code) {
        this.code = code;
    }
}
