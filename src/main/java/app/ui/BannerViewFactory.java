/*
 * Builds a text banner view for a requested size, together with the impression URL suffix that
 * goes with it. createHandle picks a layout style, or none, and packs style, color scheme, size
 * and tag into one display code. The click listener uses that code when it opens an interstitial
 * and then releases config. The "&bt=...&id=...&tag=..." suffix also carries the code, and it is
 * returned with the view in a ViewHandle.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.config.AdId;
import app.config.PlatformInfo;
import app.core2.ThreadUtils;
import app.api.ScreenReason;
import app.common.RandomChooser;

/**
 * A view factory for banner ads.
 */
public final class BannerViewFactory extends ImpressionTracker {
  public static final int[] sizeIds = {0, 1, 2, 3};
  public static final int[] tagIds = {23, 4, 24};

  public final Context context;
  public final EventConfig config;

  public BannerViewFactory(Context context, EventConfig config) {
    this.context = context;
    this.config = config;
  }

  @Override
  public ViewHandle createHandle(int width, int height) {
    AdLayouts.Style layoutFactory;
    int style;
    // classify sorts the requested size. A result of 1 forces style 7 with the pill layout, 2
    // means no banner for this size and returns null, and anything else takes the style and layout
    // from config.
    switch (RandomChooser.ordinal(classify(width, height))) {
      case 1:
        style = 7;
        layoutFactory = AdLayouts.PILL;
        break;
      case 2:
        return null;
      default:
        style = config.style;
        layoutFactory = AdLayouts.STYLES[style];
        break;
    }

    final AdId adId = config.adId;
    // When tracking banner clicks we send a code that describes how the banner was displayed.
    final int colorScheme = config.colorScheme;
    final int size = config.size;
    final int tag = config.tag;

    // For example, style 7, color scheme 2, size 1 and tag 2 give 112 + 2 + 128 + 2048 = 2290. The
    // fields stay separable only while colorScheme is below 16, style below 8 and size below 8.
    final int bt = style * 16 + colorScheme + size * 128 + tag * 1024;
    View.OnClickListener clickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Show an interstitial.
        PlatformInfo request = new PlatformInfo();
        request.handler = adId;
        request.setPlatform(config.platform);

        LayoutFactory.ScreenRequest screenRequest = new LayoutFactory.ScreenRequest(
            new InterstitialOptions(request), ScreenReason.BANNER);
        screenRequest.bannerType = bt;
        screenRequest.fromClick = true;
        // config.release() runs on every click, after the interstitial request has been passed on.
        LayoutFactory.showRequest(ThreadUtils.getActivity(context), screenRequest);
        config.release();
      }
    };
    AdLayouts.ColorScheme cssColors = AdLayouts.PALETTES[colorScheme];
    // Banner text comes from StringTable in the device locale's language. sizeIds and tagIds turn
    // config.size and config.tag into table indexes, so size must be 0 to 3 and tag 0 to 2.
    String language = context.getResources().getConfiguration().locale.getLanguage();
    AdLayouts.TextAd item = new AdLayouts.TextAd(
        StringTable.getString(sizeIds[size], language), StringTable.getString(tagIds[tag], language),
        cssColors, width, height, clickListener);
    RelativeLayout view = layoutFactory.build(context, item);

    // Generate impression URL
    StringBuilder urlExtra = new StringBuilder();
    String btString = String.valueOf(bt);
    urlExtra.append("&").append("bt").append("=").append(btString);
    // The id parameter is added only when an ad id is set, and the tag parameter only when the
    // platform also has a tag.
    if (adId != null) {
      String idString = String.valueOf(adId.id);
      urlExtra.append("&").append("id").append("=").append(idString);
      String tagString = LayoutFactory.tagFor(config.platform);
      if (tagString != null) {
        urlExtra.append("&").append("tag").append("=").append(tagString);
      }
    }
    return new ViewHandle(view, urlExtra.toString());
  }
}
