// Stands in for the SDK interstitial screen: a plain placeholder view with its main button (the ad click) and its "no" button, each closing the screen.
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
        android.widget.LinearLayout view = new android.widget.LinearLayout(getActivity());
        view.setOrientation(android.widget.LinearLayout.VERTICAL);
        android.widget.TextView text = new android.widget.TextView(getActivity());
        text.setText("Ad");
        view.addView(text);
        android.widget.Button open = new android.widget.Button(getActivity());
        open.setText("Open");
        open.setOnClickListener(new ButtonClickListener(this));
        view.addView(open);
        android.widget.Button no = new android.widget.Button(getActivity());
        no.setText("No");
        no.setOnClickListener(new DismissClickListener(this));
        view.addView(no);
        return view;
    }

    /** The backdrop layers (layer 1 is the highlight) and the container; the placeholder view has neither, so they stay null. */
    public android.graphics.drawable.LayerDrawable layers;
    public View container;

    /** The main button: counts as the ad click and closes the screen. */
    public static void handleButtonClick(InterstitialScreen screen) {
        EventListeners.dispatchEvent(screen.getAid(), EventListeners.ScreenEvent.AD_CLICKED);
        screen.close();
    }

    /** Opens the offerwall in place of this interstitial (same options, reason SKIPPED_INTERSTITIAL) and closes it. */
    public static void openOfferWall(InterstitialScreen screen) {
        LayoutFactory.showOfferwall(screen.getActivity(),
                (InterstitialOptions) screen.host.getArguments().getSerializable("intlop"), app.api.ScreenReason.SKIPPED_INTERSTITIAL);
        screen.close();
    }

    /** Holds the offerwall warm-up an interstitial starts, so the page is cached before it is opened. */
    public static final class WarmupHolder {
        public ScoringWarmup warmup;
    }

    /** The "no" button closes the screen. */
    public void onNoClicked() {
        close();
    }
}
