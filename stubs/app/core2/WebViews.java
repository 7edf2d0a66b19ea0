// Stands in for the AppBrain SDK's WebView helpers: a new WebView (null when the system has none) and the SDK's locked-down settings.
package app.core2;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViews {
    public static WebView create(Context context) {
        try {
            return new WebView(context);
        } catch (Exception e) {
            Log2.logWarn("Creating WebView", e);
            return null;
        }
    }

    /** Scripts on, no file or content access. */
    public static void setWebViewSecure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
    }
}
