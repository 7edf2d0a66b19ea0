/*
 * Builds a native ad view from one ad's ItemData and returns it in a ViewHandle with an impression
 * URL suffix. createHandle picks a layout for the requested size, or none, and encodes the size
 * code and palette into a "&bt=" display code. The suffix starts with data.status. The click
 * listener opens the ad's click URL, records the install click when trackInstall is set and
 * releases config. The icon URL is resized to the view height and made absolute against the ad
 * server when it is relative.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import app.config.AdId;
import app.core2.ImageRequest;
import app.core2.ThreadUtils;
import app.common.RandomChooser;

/**
 * A view factory for native ads.
 */
public final class NativeViewFactory extends ImpressionTracker {
  public final AdLayouts.LayoutStyle layoutFactory;
  public final ItemData data;
  public final Context context;
  public final EventConfig config;
  public final int styleIndex;
  public final int sizeCode;
  public final boolean useFallback = false;

  public NativeViewFactory(Context context, int sizeCode, int styleIndex,
      AdLayouts.LayoutStyle layoutFactory, EventConfig config, ItemData data) {
    this.context = context;
    this.sizeCode = sizeCode;
    this.styleIndex = styleIndex;
    this.layoutFactory = layoutFactory;
    this.config = config;
    this.data = data;
  }

  @Override
  public ViewHandle createHandle(int width, int height) {
    AdLayouts.LayoutStyle layoutFactory;
    int sizeCode;
    // With useFallback false, the choice comes from classify. A result of 1 switches to size code
    // 7 with the image card layout, 2 means no view for this size and returns null, and anything
    // else keeps the constructor's size code and layout.
    switch (RandomChooser.ordinal(useFallback ? 1 : classify(width, height))) {
      case 1:
        sizeCode = 7;
        layoutFactory = AdLayouts.CARD_IMG;
        break;
      case 2:
        return null;
      default:
        sizeCode = this.sizeCode;
        layoutFactory = this.layoutFactory;
    }

    AdLayouts.ColorScheme cssColors = AdLayouts.PALETTES[styleIndex];

    StringBuilder urlExtra = new StringBuilder();
    // For example, size code 7 with palette 3 gives 7000 + 4096 + 3 = 11099.
    int btCode = sizeCode * 1000 + 4096 + styleIndex;
    String btString = String.valueOf(btCode);
    urlExtra.append("&").append("bt").append("=").append(btString);
    AdId adId = config.adId;
    if (adId != null) {
      String idString = String.valueOf(adId.id);
      urlExtra.append("&").append("id").append("=").append(idString);
      String tagString = LayoutFactory.tagFor(config.platform);
      if (tagString != null) {
        urlExtra.append("&").append("tag").append("=").append(tagString);
      }
    }
    // This one string, data.status followed by the parameters, is both the returned impression
    // suffix and the value sent with the click and install tracking.
    final String urlExtraString = data.status + urlExtra.toString();

    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View unusedView) {
        PlayStoreRedirect.openClickUrl(ThreadUtils.getActivity(context), data.clickUrl,
                                       new PlayStoreRedirect.ClickInfo(data.trackInstall,
                                               data.appId, urlExtraString, data.clickData,
                                               data.priority)
        );
        if (data.trackInstall) {
          InstallTracker.Holder.INSTANCE.handleInstallClick(data.appId, urlExtraString,
              data.clickData);
        }
        config.release();
      }
    };

    String url = data.version;
    AdLayouts.AdData bannerData =
        new AdLayouts.AdData(url, data.description, data.label, clickListener);

    // The icon is requested at the view's height. A result starting with "/" is a server-relative
    // path, so it gets the ad server prefix.
    String rawResizedUrlString = ImageRequest.resizedUrl(data.iconUrl, height, 3);
    String imageUrl = rawResizedUrlString.startsWith("/")
        ? ServerConfigs.adServer + rawResizedUrlString
        : rawResizedUrlString;
    AdLayouts.AdRequest bannerItem = new AdLayouts.AdRequest(bannerData, imageUrl, cssColors,
                                                             width, height);

    View view = layoutFactory.build(context, bannerItem);
    return new ViewHandle(view, urlExtraString);
  }
}
