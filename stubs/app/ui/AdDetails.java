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

    /** Texts and images of an app-popup ad. */
    public String title, description, imageUrl, headerImageUrl;

    /** The ad at {@code index} of an app-popup card. */
    public AdDetails(app.ads.AdResult.Card card, int index) {
        this(card.ads.get(index).adId, card.ads.get(index).extraData, card.ads.get(index).redirect,
                card.ads.get(index).reportEnabled, card.ads.get(index).noPlayStore);
        AdDetails ad = card.ads.get(index);
        title = ad.title;
        description = ad.description;
        imageUrl = ad.imageUrl;
        headerImageUrl = ad.headerImageUrl;
    }
}
