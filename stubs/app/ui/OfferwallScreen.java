// Stands in for the SDK offerwall screen (the in-tree OfferwallFragment is its fuller twin, not yet in the build; with no server no view is made).
package app.ui;

import android.os.Bundle;
import android.view.View;

public class OfferwallScreen extends BaseScreen {
    public OfferwallScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "offerwall";
    }

    @Override
    public View createView(Bundle args, Bundle savedState) {
        return null;
    }
}
