// Stands in for the SDK interstitial screen (its ad comes from the SDK servers: with none, no view is made and creation fails).
package app.ui;

import android.os.Bundle;
import android.view.View;

public class InterstitialScreen extends BaseScreen {
    public InterstitialScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "interstitial";
    }

    @Override
    public View createView(Bundle args, Bundle savedState) {
        return null;
    }

    /** The backdrop layers (layer 1 is the highlight) and the container; they stay null while no view is made. */
    public android.graphics.drawable.LayerDrawable layers;
    public View container;

    /** The main button: counts as the ad click and closes the screen. */
    public static void handleButtonClick(InterstitialScreen screen) {
        EventListeners.dispatchEvent(screen.getAid(), EventListeners.ScreenEvent.AD_CLICKED);
        screen.isFinishing();
    }

    /** Opens the offerwall in place of this interstitial (same options, reason SKIPPED_INTERSTITIAL) and closes it. */
    public static void openOfferWall(InterstitialScreen screen) {
        LayoutFactory.showOfferwall(screen.getActivity(),
                (InterstitialOptions) screen.host.getArguments().getSerializable("intlop"), app.api.ScreenReason.SKIPPED_INTERSTITIAL);
        screen.isFinishing();
    }

    /** Holds the offerwall warm-up an interstitial starts, so the page is cached before it is opened. */
    public static final class WarmupHolder {
        public ScoringWarmup warmup;
    }

    /** The "no" button closes the screen. */
    public void onNoClicked() {
        isFinishing();
    }
}
