// Stands in for the AppBrain SDK's interstitial type names (getTypeName: the name an options' type shows in logs).
package app.config;

public final class InterstitialType {
    /** 1 is the SDK's default interstitial, the only type the options make. */
    public static String getTypeName(int type) {
        return type == 1 ? "DEFAULT" : "TYPE_" + type;
    }
}
