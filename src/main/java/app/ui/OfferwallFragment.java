/*
 * Shows an offer wall screen in a WebView that loads a server page whose URL carries a compressed,
 * encoded ad request. createView reads the interstitial options and source from its arguments and
 * picks a base URL. It starts building the request URL on a background thread, configures the
 * WebView with a JavaScript bridge and error and navigation handlers, and lays a loading panel
 * over it. loadUrl loads the page once the lazily built URL is ready. The loading panel is hidden
 * when page progress passes a threshold or 2500 ms after loading starts, whichever comes first.
 * When logging is open, timestamps taken at each step of creation are sent with the load event.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AdId;
import app.config.EnumNames;
import app.config.InterstitialType;
import app.core2.AppContext;
import app.core2.AppDialogs;
import app.core2.AppInfo;
import app.core2.BackgroundTask;
import app.core2.FlushTask;
import app.core2.LazyValue;
import app.core2.Log2;
import app.core2.PrefStore;
import app.core2.Provider;
import app.core2.ThreadUtils;
import app.core2.WebViews;
import app.net.DecoratorConfig;
import app.net.RequestDecorator;
import app.proto.AdRequest;
import app.api.ScreenReason;
import request.ServerRequest;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

public final class OfferwallFragment extends BaseScreen
{
    public LinearLayout container;
    public String baseUrl;
    public WebView webView;
    public ScreenReason source;
    public Bundle args;

    /**
     * Shared by every instance; it decorates each server request before it is serialized in
     * encodeData.
     */
    public static final RequestDecorator codec = new RequestDecorator(new DecoratorConfig());
    /**
     * Holds a list only when logging is open. Its builder wraps the ad request, and its ids are
     * attached to the baseurl_built event.
     */
    public final FieldValueWriter traceLog;
    public InterstitialOptions options;
    public OfferWallBridge jsInterface;
    /**
     * Elapsed-realtime origin for the millisecond counters on the baseurl_built and
     * webview_loadurl events.
     */
    public final long createdAt = SystemClock.elapsedRealtime();
    /**
     * Set once the page load has been started immediately, so later loadUrl calls return early.
     */
    public boolean loaded = false;
    /**
     * Null unless logging was open at construction, in which case recordTiming appends to it.
     */
    public ArrayList timings = null;
    /**
     * Builds the page URL on first get. This reads args, source, options and baseUrl, so it can
     * only run after createView has set them.
     */
    public final LazyValue<String> url = new LazyValue<>(new Provider<String>()
    {
        @Override
        public final String get()
        {
            u7.l_2.a_2 qr = AdRequest.newBuilder();
            int orientation = context.getResources().getConfiguration().orientation;
            qr.m();
            AdRequest request = (AdRequest) qr.b;
            // Each field is written together with its presence bit, and optional ones are written
            // only when the arguments carry them.
            request.presenceBits |= 0x20;
            request.orientation = orientation;
            qr.m();
            request = (AdRequest) qr.b;
            request.presenceBits |= 2;
            request.source = source.value;
            // A missing "bt" value reads as -1 and is then left out of the request.
            int bannerTop = args.getInt("bt", -1);
            if (bannerTop != -1) {
                qr.m();
                request = (AdRequest) qr.b;
                request.presenceBits |= 4;
                request.bannerTop = bannerTop;
            }
            if (args.containsKey("bo")) {
                boolean bannerOverlay = args.getBoolean("bo");
                qr.m();
                request = (AdRequest) qr.b;
                request.presenceBits |= 8;
                request.bannerOverlay = bannerOverlay;
            }
            AdId adCardId = options.adId;
            if (adCardId != null) {
                qr.m();
                request = (AdRequest) qr.b;
                request.presenceBits |= 0x40;
                request.adId = adCardId.id;
            }
            // The tag is "full" when the host is ready and "frag" otherwise, prefixed with the
            // custom analytics value when one is set.
            String tag = host.isReady() ? "full" : "frag";
            String customAnalytics = options.customAnalytics;
            if (!TextUtils.isEmpty(customAnalytics)) {
                tag = EnumNames.concatStrings(customAnalytics, "&", tag);
            }
            qr.m();
            request = (AdRequest) qr.b;
            request.presenceBits |= 0x10;
            request.tag = tag;
            // A base URL that already has a query gets "&" before the data parameter, and one
            // without gets "?".
            String url = baseUrl
                    + (!baseUrl.contains("?") ? "?" : "&")
                    + encodeData(
                    traceLog.buildRequest(
                            qr.k(),
                            "ow",
                            traceLog.options.build(traceLog.ids, true)));

            // Records when the URL was built, how many milliseconds after construction, and the
            // tag and trace ids.
            LogManager.LogEvent event =
                new LogManager.LogEvent(13, "baseurl_built");
            event.setMessage(((AdRequest) qr.b).tag);
            event.putCounter(1, (int) (SystemClock.elapsedRealtime() - createdAt));
            event.addValues((List) (traceLog.ids == null ? Collections.EMPTY_LIST : traceLog.ids));
            event.submit();
            return url;
        }
    });
    /**
     * Sources for which isAppPopup reports true.
     */
    public static final Set<ScreenReason> skippableSources =
            Collections.unmodifiableSet(new HashSet<>(
                    Arrays.asList(
                    ScreenReason.SKIPPED_INTERSTITIAL,
                    ScreenReason.DIRECT,
                    ScreenReason.USER_COMEBACK_INTERSTITIAL_EVENT,
                    ScreenReason.ACTIVITY_STARTED_INTERSTITIAL_EVENT
            )));

    public OfferwallFragment(ScreenHost host)
    {
        super(host);
        // The "log_offerwall_chance" setting is a sampling probability: the default "0.0" never
        // logs, and 0.05 would log about one screen start in twenty.
        if (Math.random() < Double.parseDouble(
                AppSettings.SettingsHolder.instance.settingsCallback.getStringValue("log_offerwall_chance", "0.0")))
        {
            LogManager.logAsync("random_ow_start");
        }
        // Timing and trace collection are decided once here, so opening logging later does not
        // turn them on for this screen.
        if (LogManager.logOpen) {
            traceLog = new FieldValueWriter(new ArrayList<>());
            timings = new ArrayList<>();
        } else {
            traceLog = new FieldValueWriter(null);
        }
        recordTiming();
    }

    /**
     * Decorates and serializes the request, gzips the bytes and returns them as a "data=" query
     * parameter. URL-safe Base64 with no wrapping and no padding keeps the value usable in a URL
     * without further escaping.
     */
    public static String encodeData(ServerRequest.Builder recordBuilder)
    {
        codec.decorate(recordBuilder);
        byte[] data = recordBuilder.k().h();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            GZIPOutputStream output = new GZIPOutputStream(bytes);
            output.write(data);
            output.flush();
            output.close();
        } catch (Exception e) {}
        return "data=" + Base64.encodeToString(bytes.toByteArray(),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @Override
    public final String getScreenName() {
        return "offerwall";
    }

    @Override
    public final void onDestroy() {
        // Turning JavaScript off stops the page from calling the bridge after the screen is gone.
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public final void onPause()
    {
        AppDialogs.getInstance().pauseWebView(webView);
        if (jsInterface != null) {
            // An impression is sent on each pause while the bridge exists.
            jsInterface.sendImpression();
        }
    }

    @Override
    public final void onResume() {
        AppDialogs.getInstance().resumeWebView(webView);
    }

    @Override
    public final boolean isCancelable()
    {
        // Back first steps through the WebView's history and returns true; only with no history
        // left does it return false.
        if (webView.canGoBack())
        {
            new LogManager.LogEvent(13, "webview_backpress").submit();
            webView.goBack();
            return true;
        }
        new LogManager.LogEvent(13, "backpress").submit();
        return false;
    }

    @Override
    public final boolean isAppPopup()
    {
        // True only when the screen was opened for one of the four skippable sources.
        return skippableSources.contains(source);
    }

    @Override
    public final View createView(Bundle arguments, Bundle savedInstanceState)
    {
        recordTiming();
        this.args = arguments;
        options = (InterstitialOptions) arguments.getSerializable("intlop");
        // Without options there is nothing to build a request from, so no view is created.
        if (options == null) {
            Log2.logWarnMessage("Can't show offerwall without options");
            return null;
        }
        // An unknown or missing "src" value is passed to fromValue as -1.
        source = ScreenReason.fromValue(arguments.getInt("src", -1));
        baseUrl = ((source == ScreenReason.NO_PLAY_STORE)
                ? ServerConfigs.noPlayServer : ServerConfigs.offerWallServer).toString();
        // Starts building the URL early so that loadUrl(false) can load at once if it is ready in
        // time.
        BackgroundTask.executeRunnable(new Runnable() {
            @Override
            public void run()
            {
                url.get();
            }
        });
        recordTiming();
        webView = WebViews.create(context);
        // WebViews.create can return null, and then no view is shown.
        if (webView == null) {
            return null;
        }
        recordTiming();
        // The bridge's close callback closes this screen, and its continue callback reports an ad
        // click for this screen's ad id.
        jsInterface = new OfferWallBridge(getActivity(),
                true, new OfferWallBridge.OfferWallCallback()
        {
            @Override
            public void onClose() {
                close();
            }

            @Override
            public void onContinue() {
                EventListeners.dispatchEvent(getAid(), EventListeners.ScreenEvent.AD_CLICKED);
            }

            @Override
            public void onOfferWallRequested()
            {
                Log2.logDebugMessage("AdJavaScriptInterface.showOfferWall() called from offerwall");
            }
        }, options.adId);
        if (source == ScreenReason.NO_PLAY_STORE) {
            jsInterface.setNoTracking();
        }
        recordTiming();
        // clear the WebView cache at most once every three days
        PrefStore prefs = AppSettings.getPreferences();
        long currentTimeMillis = System.currentTimeMillis();
        long lastClear = prefs.getLong("last_cache_clear", 0L);
        // Clearing happens only when a previous date exists, the clock has not gone back, and more
        // than three days (259,200,000 ms) have passed. For example, with lastClear 1,000 and now
        // 259,201,001 the cache is cleared and now is stored. On the first run, or after the clock
        // goes back, now is stored without clearing.
        if (lastClear != 0L && currentTimeMillis >= lastClear) {
            if (currentTimeMillis > 259200000L + lastClear) {
                webView.clearCache(true);
            } else {
                // Within the three days, resetting to lastClear makes the write below a no-op.
                currentTimeMillis = lastClear;
            }
        }
        if (currentTimeMillis != lastClear) {
            synchronized (prefs) {
                prefs.longs.put("last_cache_clear", currentTimeMillis);
            }
            // The change count is bumped and a flush is scheduled only if none is pending, so
            // several changes within 100 ms share one save.
            prefs.changeCount.incrementAndGet();
            if (prefs.saveScheduled.compareAndSet(false, true)) {
                ThreadUtils.postToMainDelayed(new FlushTask(prefs), 100L);
            }
        }
        WebViews.setWebViewSecure(webView);
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The bridge is exposed to page scripts as "adApi", the name the error page's Cancel
        // button calls.
        webView.addJavascriptInterface(jsInterface, "adApi");
        webView.setWebChromeClient(new OfferwallChromeClient());
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                boolean closed = isHostClosed();
                boolean hasInternet = LayoutFactory.isOnline();
                LogManager.LogEvent event = new LogManager.LogEvent(13, "webview_error");
                event.setMessage("error " + errorCode + " " + description + " on url " + failingUrl +  " isClosed: "+ closed+" has internet: "+hasInternet);
                event.submit();
                // With a connection, or when the host is already closed, the WebView shows an
                // inline error page with a retry link. Only a failure while offline and still open
                // shows a toast and closes the screen.
                if (hasInternet || closed)
                {
                    view.loadData(EnumNames.concatStrings(
                            "<html><body style=\"color: %23444; background-color: %23fff\"><h2>There was a network error.</h2><p>Please check your internet connection and <a href=\"",
                            TextUtils.htmlEncode(failingUrl).replace("%", "%25").replace("#", "%23"),
                            "\"> click here to try again</a>.</p><p><button onclick=\"adApi.close()\">Cancel</button></p></body></html>"),
                            "text/html", "utf-8");
                }
                else
                {
                    Toast.makeText(context, "You are not connected to the internet", Toast.LENGTH_SHORT).show();
                    close();
                }
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Once the host is closed, every navigation is swallowed.
                if (isHostClosed()) {
                    return true;
                }
                // Relative links, links under the base URL and data pages stay in the WebView. Any
                // other URL is logged and handed first to the store app and then to a view intent.
                // The WebView loads it itself only if both decline.
                if (url.startsWith("/") || url.startsWith(baseUrl) || url.startsWith("data:"))
                {
                    return false;
                }
                LogManager.LogEvent event = new LogManager.LogEvent(13, "url_fallthrough");
                event.setMessage(url);
                event.submit();
                Uri uri = Uri.parse(url);
                return PlayStoreRedirect.openPlayStoreApp(getActivity(), uri)
                        || PlayStoreRedirect.startViewIntent(getActivity(), uri);
            }
        });
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        recordTiming();
        // The container must exist before loadUrl, because the load task posts its 2500 ms hide
        // timer on it.
        container = new LinearLayout(context);
        recordTiming();
        // Loads at once only if the background build has already finished; otherwise this does
        // nothing and the call below loads it.
        loadUrl(false);
        recordTiming();
        final LinearLayout panel = container;
        final ContextThemeWrapper context = this.context;
        // Used for the corner radius, the padding and the label's top gap.
        final int scale = AppContext.scale(16.0f);
        GradientDrawable drawable = new GradientDrawable();
        // Translucent black, rounded background for the loading panel.
        drawable.setColor(0x88000000);
        drawable.setCornerRadius(scale);
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        if (Build.VERSION.SDK_INT >= 21) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(0xffcccccc));
        }
        TextView label = new TextView(context);
        label.setText(StringTable.getString(25, AppInfo.get().language));
        label.setTextColor(0xffcccccc);
        label.setPadding(0, scale, 0, 0);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        AppDialogs.styler().apply(panel, drawable);
        panel.setPadding(scale, scale, scale, scale);
        panel.addView(bar, -2, -2);
        panel.addView(label, -2, -2);
        recordTiming();
        // The panel is combined with the WebView so it sits over the page until hideLoading sets
        // it GONE.
        RelativeLayout layout = LayoutFactory.createLayout(webView, container);
        // If the call above already loaded the page, this returns at once. Otherwise it loads now,
        // or after building the URL on a background thread.
        loadUrl(true);
        recordTiming();
        return layout;
    }

    public final void loadUrl(boolean waitForUrl)
    {
        if (loaded) {
            return;
        }
        // Starts the load, arms the 2500 ms fallback that hides the loading panel, and logs the
        // collected timings.
        final Runnable loadTask = new Runnable() {
            @Override
            public void run()
            {
                webView.loadUrl(url.get());
                container.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading(OfferwallFragment.this, "2500 expired");
                    }
                }, 2500L);
                LogManager.LogEvent event = new LogManager.LogEvent(
                    13, "webview_loadurl");
                event.addValues(timings);
                event.putCounter(1, (int) (SystemClock.elapsedRealtime() - createdAt));
                event.submit();
            }
        };
        // Only this immediate path sets loaded; the background path runs the same task once its
        // build finishes.
        if (url.initialized)
        {
            loadTask.run();
            loaded = true;
        }
        else if (waitForUrl)
        {
            new BackgroundTask()
            {
                @Override
                public final Object runInBackground(Object[] params)
                {
                    url.get();
                    return null;
                }

                @Override
                public final void onPostResult(Object result) {
                    loadTask.run();
                }
            }.execute(new Void[0]);
        }
    }

    public static void hideLoading(OfferwallFragment fragment, String message)
    {
        // Does nothing after the host closes, and logs only when the panel is still visible, so
        // the timer and progress calls report at most one hide.
        if (fragment.isHostClosed()) {
            return;
        }
        if (fragment.container.getVisibility() != View.GONE)
        {
            LogManager.LogEvent event = new LogManager.LogEvent(13, "hide_loading");
            event.setMessage(message);
            event.submit();
            fragment.container.setVisibility(View.GONE);
        }
    }

    public final void recordTiming()
    {
        if (timings != null) {
            timings.add(Long.valueOf(SystemClock.elapsedRealtime()));
        }
    }

    public final class OfferwallChromeClient extends WebChromeClient
    {
        /**
         * Progress percentage above which the loading panel is hidden; read from settings when the
         * client is created.
         */
        public final int minProgress;

        public OfferwallChromeClient()
        {
            minProgress = AppSettings.getInt(20, "ophs");
        }

        @Override
        public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
        {
            LogManager.LogEvent event = new LogManager.LogEvent(13, "JS_alert");
            event.setMessage(message + " - " + url);
            event.submit();
            // The alert is confirmed and logged without showing a dialog, and returning true tells
            // the WebView it was handled.
            result.confirm();
            return true;
        }

        @Override
        public final boolean onConsoleMessage(ConsoleMessage consoleMessage)
        {
            LogManager.LogEvent event = new LogManager.LogEvent(13, "JS_console");
            event.setMessage("message: " + consoleMessage.sourceId()
                    + ":" + consoleMessage.lineNumber() + " - " + consoleMessage.message());
            event.submit();
            return true;
        }

        @Override
        public final void onProgressChanged(WebView view, final int progress)
        {
            // The hide is run on the main thread because it changes the view's visibility.
            if (progress > minProgress)
            {
                ThreadUtils.runOnMainThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        hideLoading(OfferwallFragment.this, "progress " + progress);
                    }
                });
            }
            super.onProgressChanged(view, progress);
        }
    }
}
