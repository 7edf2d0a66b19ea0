// Stands in for the AppBrain SDK platform helper: picks the handler factory for this API level.
package app.core2;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public final class AppDialogs {
    public static HandlerFactory handlerFactory() {
        return Build.VERSION.SDK_INT >= 28 ? new AsyncHandlerFactory() : new HandlerFactory();
    }

    private static final AppDialogs instance = new AppDialogs();

    public static AppDialogs getInstance() {
        return instance;
    }

    /** The display's size in pixels. */
    public android.graphics.Point getScreenSize(android.content.Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new android.graphics.Point(metrics.widthPixels, metrics.heightPixels);
    }

    /** An activity and an AlertDialog builder on it. */
    public static final class DialogHelper {
        public Activity activity;
        public AlertDialog.Builder builder;
    }

    /** The SDK alert dialog last shown on each activity. */
    public static final java.util.WeakHashMap<Activity, android.app.Dialog> showing = new java.util.WeakHashMap<>();

    /** True while an SDK alert dialog is up on the activity. */
    public boolean isShowing(Activity activity) {
        android.app.Dialog dialog = showing.get(activity);
        return dialog != null && dialog.isShowing();
    }

    public DialogHelper createHelper(Activity activity) {
        DialogHelper helper = new DialogHelper();
        helper.activity = activity;
        helper.builder = new AlertDialog.Builder(activity);
        return helper;
    }

    /** Sets view backgrounds the way this API level allows. */
    public static final class Styler {
        public void apply(View view, Drawable background) {
            view.setBackground(background);
        }
    }

    /** Pauses the WebView's timers and scripts while its screen is paused. */
    public void pauseWebView(android.webkit.WebView webView) {
        webView.onPause();
    }

    public void resumeWebView(android.webkit.WebView webView) {
        webView.onResume();
    }

    public static Styler styler() {
        return new Styler();
    }
}
