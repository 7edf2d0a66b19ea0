// Stands in for the AppBrain SDK's details of one shown ad (its id, tracking extras, redirect url, reporting and no-Play flags).
package app.ui;

public final class AdDetails {
    public final String adId;
    public final String extraData;
    public final String redirect;
    public final boolean reportEnabled;
    /** ClickInfo flags: non-zero when the ad must not open the Play Store. */
    public final int noPlayStore;

    public AdDetails(String adId, String extraData, String redirect, boolean reportEnabled, int noPlayStore) {
        this.adId = adId;
        this.extraData = extraData;
        this.redirect = redirect;
        this.reportEnabled = reportEnabled;
        this.noPlayStore = noPlayStore;
    }
}
