// Stands in for the AppBrain SDK's ad placement id (com.appbrain.AdId): a numeric id and whether it serves interstitials and banners.
package app.config;

public final class AdId {
    /** The SDK's preset id for interstitials shown when the app is left. */
    public static final AdId EXIT = new AdId(2, true, false);

    public final int id;
    public final boolean interstitial;
    public final boolean isBanner;

    public AdId(int id, boolean interstitial, boolean isBanner) {
        this.id = id;
        this.interstitial = interstitial;
        this.isBanner = isBanner;
    }

    /** A decimal id (as the SDK settings and the banner provider config carry it) serves both formats; anything else gives null. */
    public static AdId parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new AdId(Integer.parseInt(text.trim()), true, true);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdId && ((AdId) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return String.valueOf(id);
    }
}
