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
}
