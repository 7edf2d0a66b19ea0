// Stand-in for the AppBrain SDK's offer-wall content source built from its options.
package promo;

public final class MoreGamesSource {
    public final catalog.MoreGamesOptions options;

    public MoreGamesSource(catalog.MoreGamesOptions options) {
        this.options = options;
    }
}
