// Stands in for the SDK offerwall screen (the in-tree OfferwallFragment is its fuller twin, not yet in the build): a WebView on the offerwall server's page (the no-Play page when the Play Store could not be opened).
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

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
        WebView view = new WebView(getActivity());
        boolean noPlay = "NO_PLAY_STORE".equals(args.getString("reason"));
        view.loadUrl((noPlay ? ServerConfigs.noPlayServer : ServerConfigs.offerWallServer).toString());
        return view;
    }
}
