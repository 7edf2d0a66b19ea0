// Stands in for the SDK Play Store redirect screen (its click data comes from the SDK servers: with none, no view is made).
package app.ui;

import android.os.Bundle;
import android.view.View;

public class RedirectScreen extends BaseScreen {
    public RedirectScreen(ScreenHost host) {
        super(host);
    }

    @Override
    public String getScreenName() {
        return "redirect";
    }

    @Override
    public View createView(Bundle args, Bundle savedState) {
        return null;
    }

    /** The page that follows the redirect; it stays null while no view is made. */
    public android.webkit.WebView webView;
}
