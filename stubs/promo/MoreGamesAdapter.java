// Stand-in for the AppBrain SDK's "more games" offer wall: show() needs the SDK's server, so nothing opens.
package promo;

public final class MoreGamesAdapter {

    public static void show(android.app.Activity activity, Builder builder) {
    }

    public static final class Builder {
        public final MoreGamesSource source;
        public final analytics.InterstitialTrigger trigger;
        public boolean modal = true;

        public Builder(MoreGamesSource source, analytics.InterstitialTrigger trigger) {
            this.source = source;
            this.trigger = trigger;
        }
    }
}
