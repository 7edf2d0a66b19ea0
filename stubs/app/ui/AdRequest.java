// Stands in for the AppBrain SDK's own banner request (built from the banner's request builder).
package app.ui;

public final class AdRequest {
    public static final class Builder {
    }

    public final Builder builder;

    public AdRequest(Builder builder) {
        this.builder = builder;
    }
}
