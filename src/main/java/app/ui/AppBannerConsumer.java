/*
 * Turns cached offers into a banner renderer and passes it, or null, to the downstream callback. A
 * card with flag bit 4 becomes a web view that loads the card's HTML, gets a JavaScript bridge for
 * clicks and is paired with a URL built from the ad id and tag. Any other card has one offer
 * picked and drawn with one of four native layout styles, taken from the config or chosen at
 * random when it doesn't fit. Null offers, a failed web view or no pickable offer all yield null.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;

import app.core2.Callback;
import app.core2.RandomUtil;
import app.core2.ThreadUtils;
import app.core2.WebViews;
import app.proto.AdCard;

/**
 * Callback consumer that turns a list of ad cards into a renderer.
 */
public final class AppBannerConsumer implements Callback {
  public final Callback downstream;
  public final Context context;
  public final EventConfig config;

  public AppBannerConsumer(ContextThemeWrapper context, EventConfig config,
      Callback downstream) {
    this.downstream = downstream;
    this.context = context;
    this.config = config;
  }

  @Override
  public final void accept(Object data) {
    OfferCache.CachedOffers offers = (OfferCache.CachedOffers) data;
    BannerRenderer bannerRenderer = null;
    if (offers != null) {
      AdCard response = offers.response;
      // flag 4 marks an HTML banner
      if ((response.flags & 4) == 4) {
        WebView webView = WebViews.create(context);
        if (webView != null) {
          WebViews.setWebViewSecure(webView);
          webView.loadData(response.html, "text/html", "UTF-8");
          webView.addJavascriptInterface(
              new OfferWallBridge(
                ThreadUtils.getActivity(context),
                false,
                new ClickHandler(context, config),
                config.adId),
              "appbrain"
            );
          // The parameters are only added when an ad id exists, so with id 42 and tag "t" the URL
          // becomes response.url + "&id=42&tag=t&html=1", and with no ad id just response.url +
          // "&html=1".
          StringBuilder params = new StringBuilder();
          if (config.adId != null) {
            long id = config.adId.id;
            params.append("&").append("id").append("=").append(id);
            String tag = LayoutFactory.tagFor(config.platform);
            if (tag != null) {
              params.append("&").append("tag").append("=").append(tag);
            }
          }
          String paramsStr = params.toString();
          String url = response.url + paramsStr + "&html=1";
          bannerRenderer = new WebBannerRenderer(webView, url);
        }
      } else {
        int index = offers.pickOfferIndex();
        // A negative index means no offer could be picked, which leaves the renderer null.
        ItemData itemData = index >= 0 ? new ItemData(response, index) : null;
        if (itemData != null) {
          boolean hasVersion = !TextUtils.isEmpty(itemData.version);
          int style = config.style;
          // Binary search gives correct results only if VERSION_STYLES is sorted ascending.
          boolean canHaveVersion = Arrays.binarySearch(AdLayouts.VERSION_STYLES, style) >= 0;
          if (style < 0 || style >= 4 || hasVersion != canHaveVersion) {
            // The style is invalid or doesn't match whether a version is shown, so choose a random fitting style
            ArrayList<Integer> possibleStyles = new ArrayList<Integer>();
            for (int i = 0; i < 4; i++) {
              // With a version, all four styles are candidates; without one, only styles outside
              // VERSION_STYLES are.
              if (hasVersion || Arrays.binarySearch(AdLayouts.VERSION_STYLES, i) < 0) {
                possibleStyles.add(i);
              }
            }
            style = possibleStyles.get(RandomUtil.randomInt(possibleStyles.size()));
          }
          AdLayouts.LayoutStyle layout;
          switch (style) {
            case 0:
              layout = new AdLayouts.BannerStyle();
              break;
            case 1:
              layout = new AdLayouts.DownloadBannerStyle();
              break;
            case 2:
              layout = new AdLayouts.PaletteStyle();
              break;
            case 3:
              layout = new AdLayouts.ImageStyle();
              break;
            default:
              throw new IllegalStateException("Invalid index for SingleAppBannerRenderer: " + style);
          }
          // Only screen-sensitive layouts keep the configured style index; the others always use
          // 0.
          int styleIndex = layout.screenSensitive ? config.styleIndex : 0;
          bannerRenderer =
              new NativeViewFactory(context, style, styleIndex, layout, config, itemData);
        }
      }
    }
    // Runs on every path, so downstream gets null whenever no renderer was built.
    downstream.accept(bannerRenderer);
  }
}
