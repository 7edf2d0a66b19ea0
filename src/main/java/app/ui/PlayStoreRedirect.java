package app.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.appbrain.AppBrainActivity;

import java.io.Serializable;

import app.core2.AppContext;
import app.core2.Log2;
import app.core2.MarketLauncher;
import app.core2.SdkFlag;
import app.api.ScreenReason;

public final class PlayStoreRedirect {

  /**
   * Contains some information about a click, so we know if a redirect URL should be redirected to the Google Play
   * Store.
   */
  public static final class ClickInfo implements Serializable {
    public final boolean reportEnabled;
    public final String appId;
    public final String extraData;
    public final String clickToken;

    public final boolean noPlayStore;
    public final boolean noRedirectScreen;

    public ClickInfo(boolean reportEnabled, String appId, String clickToken, String extraData, int flags) {
      this.reportEnabled = reportEnabled;
      this.appId = appId;
      this.clickToken = clickToken;
      this.extraData = extraData;
      // Bit 1 sets noPlayStore and bit 2 sets noRedirectScreen, so flags 3 sets both.
      this.noPlayStore = (flags & 1) == 1;
      this.noRedirectScreen = (flags & 2) == 2;
    }
  }

  public static final String[] MARKET_PREFIXES = {
      "market://",
      "http://play.google.com",
      "https://play.google.com",
      "http://market.android.com",
      "https://market.android.com",
  };

  /**
   * Reports a redirect url.
   *
   * @param currentTimeMillis The time value that is reported as "t".
   * @param redirectCount How many redirects were followed until we found the Google Play URL.
   * @param redirectUrl The redirect URL.
   * @param clickInfo The click info that was produced when the click was reported.
   */
  public static void reportRedirect(long currentTimeMillis, int redirectCount, String redirectUrl,
      ClickInfo clickInfo) {
    if (clickInfo.reportEnabled) {
      String data = "t=" + currentTimeMillis + "&redir=" + redirectCount + "&url="
          + redirectUrl;
      InstallTracker.getInstance().recordEvent(clickInfo.appId, 8, clickInfo.clickToken,
          data, false);
      AlarmScheduler.schedule(0);
    }
  }

  /**
   * Starts the Google Play Store activity with a marketUri
   *
   * @return Whether the redirect screen should be hidden.
   */
  public static boolean handleInvalidUrl(Activity parentActivity, String redirectUrl, ClickInfo clickInfo) {
    // Returns true once the store app, a view intent or the no-Play fallback screen has been
    // started. Returns false when clickInfo is null, noPlayStore is set, or every launch failed
    // while the direct store flag is non-negative.
    if (clickInfo == null) {
      return false;
    }
    LogManager.LogEvent invalidUrlEvent = new LogManager.LogEvent(11, "handle_invalid_url");
    invalidUrlEvent.setMessage(redirectUrl + " " + clickInfo.appId);
    invalidUrlEvent.submit();
    boolean hasDirectStore = ((Integer) SdkFlag.playVersion.get()).intValue() >= 0;
    // The click is recorded only when reporting is enabled and the direct store flag is
    // non-negative.
    if (clickInfo.reportEnabled && hasDirectStore) {
      InstallTracker.getInstance().recordEvent(clickInfo.appId, 5, clickInfo.clickToken,
          redirectUrl, false);
      AlarmScheduler.schedule(0);
    }
    if (clickInfo.noPlayStore) {
      return false;
    } else {
      Uri uri = Uri.parse("market://details?id=" + clickInfo.appId
          + "&referrer=utm_source%3Dappbrain%26utm_medium%3Dpromoted%26utm_campaign%3Dappbrain_cpi");
      // Short-circuit order: a generic view intent is tried only if the store app could not be
      // opened.
      if (openPlayStoreApp(parentActivity, uri) || startViewIntent(parentActivity, uri)) {
        return true;
      } else if (!hasDirectStore) {
        new LogManager.LogEvent(12, "start_no_play_activity").submit();
        LayoutFactory.showRequest(parentActivity,
            new LayoutFactory.ScreenRequest(new InterstitialOptions(), ScreenReason.NO_PLAY_STORE));
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Opens an url, which can be a play store url or any other url.
   * <p>
   * If the url is a valid play store url, it will be opened directly in the play store. Otherwise, a view intent may
   * be started for it.
   *
   * @param parentActivity The activity to use for starting the intent. If null, the application context will be used.
   * @param redirectUrl The url to open.
   * @param clickInfo May be used to report the redirect and to start the playstore for invalid redirecturls.
   * @param redirectTimeStart time value that is reported with the redirect
   * @param redirectCount How many redirects we've followed so far to get here.
   * @return Whether the redirect was valid and could be opened.
   */
  public static boolean openUrl(Activity parentActivity, String redirectUrl, ClickInfo clickInfo,
      long redirectTimeStart, int redirectCount) {
    // make sure that guessed playstore urls really have the correct app id
    Uri uri = Uri.parse(redirectUrl);
    // clickInfo must be non-null here, and also whenever the store app opens, because
    // reportRedirect reads it.
    if (containsUrl(MARKET_PREFIXES, redirectUrl)) {
      String appId = clickInfo.appId;
      boolean foundReferrer = false;
      try {
        // A missing query string makes getQuery() null. The resulting exception is caught and
        // counts as no matching app id.
        String[] parts = uri.getQuery().split("&");
        for (String part : parts) {
          String[] pair = part.split("=", 2);
          // Any parameter value equal to the app id counts as a match, ignoring case.
          if (pair.length == 2 && pair[1].equalsIgnoreCase(appId)) {
            foundReferrer = true;
            break;
          }
        }
      } catch (RuntimeException e) {
        // no query string
      }
      // If handleInvalidUrl returns false, for example because noPlayStore is set, the URL is
      // still tried as given.
      if (!foundReferrer && handleInvalidUrl(parentActivity, redirectUrl, clickInfo)) {
        return true;
      }
    }
    // try to load url directly
    if (openPlayStoreApp(parentActivity, uri)) {
      reportRedirect(redirectTimeStart, redirectCount, redirectUrl, clickInfo);
      return true;
    }
    // last fallback: start viewintent for all urls that are not just normal http urls.
    return !isHttpUrl(redirectUrl) && startViewIntent(parentActivity, uri);
  }

  public static boolean openPlayStoreApp(Activity parentActivity, Uri uri) {
    try {
      // Non-store URIs are rejected before any package lookup.
      if (false == containsUrl(MARKET_PREFIXES, uri.toString())) {
        return false;
      }
      // check installed play store app
      String appPackage = MarketLauncher.findPlayStorePackage(21600000L);
      if (appPackage != null) {
        Context context = parentActivity != null ? parentActivity : AppContext.appContext;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        prepareIntent(parentActivity, intent);
        intent.setData(uri);
        intent.setClassName("com.android.vending", appPackage);
        context.startActivity(intent);
        LogManager.LogEvent openEvent = new LogManager.LogEvent(11, "open_playstore");
        openEvent.setMessage(uri.toString());
        openEvent.submit();
        return true;
      }
    } catch (Exception e) {
      // Anything can happen here... SecurityException, NullPointerException etc.
      LogManager.LogEvent errorEvent = new LogManager.LogEvent(12, "open_playstore");
      errorEvent.setMessage(e.getMessage());
      errorEvent.submit();
    }
    return false;
  }

  public static boolean startViewIntent(Activity parentActivity, Uri uri) {
    try {
      Context context = parentActivity != null ? parentActivity : AppContext.appContext;
      Intent viewIntent = new Intent(Intent.ACTION_VIEW);
      prepareIntent(parentActivity, viewIntent);
      viewIntent.setData(uri);
      context.startActivity(viewIntent);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  private static boolean containsUrl(String[] strings, String url) {
    for (String s : strings) {
      if (url.startsWith(s)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Names match ignoring case and the first match wins. Splitting with a limit of 2 keeps '=' in
   * values, so "a=b=c" gives "b=c". Returns null when absent; parts without '=' are skipped.
   */
  public static String getQueryParam(String query, String param) {
    for (String s : query.split("&")) {
      String[] pair = s.split("=", 2);
      if (pair.length == 2 && pair[0].equalsIgnoreCase(param)) {
        return pair[1];
      }
    }
    return null;
  }

  /**
   * Opens a url that was received for a click.
   * <p>
   * If the click info asks for no redirect screen, a view intent is started for the url. Otherwise the url is opened
   * directly if possible, and else the redirect screen will be opened.
   *
   * @param parentActivity The activity to start the intent on.
   * @param url The originally clicked url.
   * @param clickInfo The click info that was returned by requesting a click
   */
  public static void openClickUrl(Activity parentActivity, String url, ClickInfo clickInfo) {
    // On this path the startViewIntent result is ignored and no redirect screen follows.
    if (clickInfo.noRedirectScreen) {
      LogManager.LogEvent directEvent = new LogManager.LogEvent(11, "open_no_redirectscreen");
      directEvent.setMessage(url);
      directEvent.submit();
      startViewIntent(parentActivity, Uri.parse(url));
    } else if (!openUrl(parentActivity, url, clickInfo, 0, 0)) {
      LogManager.LogEvent redirectEvent = new LogManager.LogEvent(11, "open_redirectscreen");
      redirectEvent.setMessage(url);
      redirectEvent.submit();
      Bundle bundle = new Bundle();
      bundle.putString("screen", "redirect");
      bundle.putString("url", url);
      bundle.putSerializable("clk", clickInfo);
      AppBrainActivity.start(parentActivity, bundle);
    }
  }

  public static void prepareIntent(Activity parentActivity, Intent intent) {
    if (parentActivity == null) {
      Log2.logDebugMessage("Try to prevent this. It can cause app recreation, "
          + "which can interfere with AppBrainScreenEvents.");
      // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
      // context such as the application context.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    } else if (parentActivity.isFinishing()) {
      Log2.logDebugMessage("Try to prevent opening an AppBrainActivity on a finishing activity.");
    }
  }

  /**
   * Case-sensitive, so "HTTP:" does not count as http.
   */
  public static boolean isHttpUrl(String link) {
    return link.startsWith("http:") || link.startsWith("https:");
  }
}
