// Stands in for the AppBrain SDK's HTML banner renderer: a WebView already loaded with the banner, and its impression URL.
package app.ui;

import android.webkit.WebView;

public final class WebBannerRenderer extends BannerRenderer {
    public final WebView webView;
    public final String url;

    public WebBannerRenderer(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}
