// Stands in for Google Mobile Ads' LoadAdError (the failure code of an ad load).
package adsdk;

public final class LoadFailure {
    public final int code;

    public LoadFailure(int code) {
        this.code = code;
    }
}
