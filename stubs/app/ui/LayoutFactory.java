// Stands in for the AppBrain SDK's layout helper (wrap: a view centred in a RelativeLayout).
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

public final class LayoutFactory {
    /** Puts the view in a new RelativeLayout, centred unless params are given. */
    public static RelativeLayout wrap(View view, RelativeLayout.LayoutParams params) {
        RelativeLayout layout = new RelativeLayout(view.getContext());
        if (params == null) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        }
        layout.addView(view, params);
        return layout;
    }

    /** True when the device has a connected network. */
    public static boolean isOnline() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.core2.AppContext.getContext()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The content filling a new RelativeLayout, with the overlay (e.g. a loading panel) centred over it. */
    public static RelativeLayout createLayout(View content, View overlay) {
        RelativeLayout layout = new RelativeLayout(content.getContext());
        layout.addView(content, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(overlay, params);
        return layout;
    }

    /** A full-screen dialog window with a transparent background, as the SDK's modal screens use. */
    public static void prepareDialog(android.app.Dialog dialog) {
        android.view.Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(0));
            window.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** The SDK's registered layouts (touching it loads the class). */
    public static final java.util.List layouts = new java.util.ArrayList();

    /** Whether the SDK is set up (its state initialized). */
    public static boolean isReady() {
        return SdkState.instance.isEnabled();
    }

    /** The platform tag as a URL parameter value, or null when there is none. */
    public static String tagFor(String platform) {
        if (platform == null || platform.isEmpty()) {
            return null;
        }
        try {
            return java.net.URLEncoder.encode(platform, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return null;
        }
    }

    /** A request for one of the SDK's own ad screens, with the reason it is shown. */
    public static final class ScreenRequest {
        public final InterstitialOptions options;
        public final app.api.ScreenReason reason;
        public app.config.InterstitialListener listener;
        /** For a banner click: the code of how the banner was shown. */
        public int bannerType;
        public boolean fromClick;

        public ScreenRequest(InterstitialOptions options, app.api.ScreenReason reason) {
            this.options = options;
            this.reason = reason;
        }
    }

    /** The SDK's interstitial screen, in a dialog when a popup is allowed, else in its own activity. */
    public static void showWithReason(android.app.Activity activity, boolean allowPopup, InterstitialOptions options,
            app.config.InterstitialListener listener, app.api.ScreenReason reason) {
        open(activity, allowPopup, "interstitial", options, listener, reason);
    }

    /** The SDK's app popup screen. */
    public static void showDirect(android.app.Activity activity, boolean allowPopup, InterstitialOptions options,
            app.config.InterstitialListener listener) {
        open(activity, allowPopup, "app_popup", options, listener, null);
    }

    public static void showRequest(android.app.Activity activity, ScreenRequest request) {
        boolean noPlay = request.reason == app.api.ScreenReason.NO_PLAY_STORE;
        open(activity, false, noPlay ? "offerwall" : "interstitial", request.options, request.listener, request.reason);
    }

    /** The SDK's offerwall screen in its own activity. */
    public static void showOfferwall(android.app.Activity activity, InterstitialOptions options, app.api.ScreenReason reason) {
        open(activity, false, "offerwall", options, null, reason);
    }

    private static void open(android.app.Activity activity, boolean allowPopup, String screen, InterstitialOptions options,
            app.config.InterstitialListener listener, app.api.ScreenReason reason) {
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("screen", screen);
        extras.putSerializable("intlop", options);
        extras.putInt("aid", listener == null ? -1 : EventListeners.register(listener));
        if (reason != null) {
            extras.putInt("src", reason.value);
        }
        if (allowPopup) {
            new FragmentLauncher(activity, extras).run();
        } else {
            com.appbrain.AppBrainActivity.start(activity, extras);
        }
    }
}
