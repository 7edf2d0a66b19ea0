/*
 * Callback that receives a loaded AdResult and binds one ad from its card into an AdSlot's views.
 * It picks or keeps the slot's ad index, logs one sample per slot, attaches a shared click
 * listener, chooses the image and its load size, and fills the text views. A null result or no
 * usable ad hides the slot instead.
 */
package app.ui;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdResult;
import app.core2.AppDialogs;
import app.core2.BitmapLoader;
import app.core2.Callback;
import app.core2.ImageRequest;

// Fills the views of an ad slot with a loaded ad, or hides the slot when there is none
public final class NativeAdBinder implements Callback
{
    public final AdSlot host;
    public final AdSlot.AdViews views;
    public final AdSlot.AdLayoutBuilder layoutBuilder;

    public NativeAdBinder(AdSlot host, AdSlot.AdViews views, AdSlot.AdLayoutBuilder layoutBuilder)
    {
        this.host = host;
        this.views = views;
        this.layoutBuilder = layoutBuilder;

    }

    @Override
    public final void accept(final Object o)
    {
        // The callback argument must be an AdResult or null; any other object throws
        // ClassCastException here.
        AdResult result = (AdResult) o;
        boolean layoutEnabled = layoutBuilder.isEnabled();
        if (result == null)
        {
            host.hide();
        }
        else
        {
            // A stored index is kept only while it is within the card's ads: an index of 4 with
            // three ads is replaced by pickIndex().
            if (host.adIndex < 0 || host.adIndex >= result.card.ads.size())
            {
                host.adIndex = result.pickIndex();
            }
            // A negative pick means no ad can be shown.
            if (host.adIndex < 0)
            {
                host.hide();
            }
            else
            {
                AdDetails ad = new AdDetails(result.card, host.adIndex);
                String bannerTag = result.card.hash + host.bannerKey;
                // sampleSent on the slot limits the sample event to the first successful bind.
                if (!host.sampleSent)
                {
                    host.sampleSent = true;
                    SampledEventLogger.longSampler.logSampled(bannerTag, "icsample");
                }
                // One listener serves every clickable view, so all clicks report the same ad and
                // tag.
                final AdClickListener clickHandler = new AdClickListener(host, ad, bannerTag);

                views.headerStart.setVisibility(View.VISIBLE);
                views.headerStart.setOnClickListener(clickHandler);

                views.logo.setVisibility(View.GONE);
                views.title.setVisibility(View.VISIBLE);
                views.description.setVisibility(View.VISIBLE);

                String imgUrl;
                // With the layout builder enabled, a header image fills the frame cropped; without
                // one, the ad image is fitted on a rounded backdrop whose color follows
                // darkBackground.
                if (layoutEnabled)
                {
                    boolean hasHeaderImage = !TextUtils.isEmpty(ad.headerImageUrl);
                    if (hasHeaderImage)
                    {
                        views.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imgUrl = ad.headerImageUrl;
                    }
                    else
                    {
                        views.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        views.image.setBackgroundColor(host.darkBackground ? 0x22000000 : 0x88000000);
                        views.image.cornerRadius = 20;
                        imgUrl = ad.imageUrl;
                    }
                }
                else
                {
                    views.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imgUrl = ad.imageUrl;
                }
                views.image.setVisibility(View.VISIBLE);
                views.image.setOnClickListener(clickHandler);

                View imageView = views.image;
                int width = imageView.getLayoutParams().width;
                int height = imageView.getLayoutParams().height;

                // without a fixed size, load the image at two thirds of the shorter screen side
                int imageSize;
                // A fixed size loads at its larger side, so 200 by 120 gives 200; otherwise a 1080
                // by 1920 screen gives 1080 * 2 / 3 = 720.
                if (width > 0 && height > 0)
                {
                    imageSize = Math.max(width, height);
                }
                else
                {
                    Point screenSize = AppDialogs.getInstance().getScreenSize(imageView.getContext());
                    imageSize = Math.min(screenSize.x, screenSize.y) * 2 / 3;
                }
                BitmapLoader.getInstance().load(views.image, ImageRequest.create(imgUrl, imageSize, 1));

                views.headline.setText(ad.title);
                views.headline.setVisibility(View.VISIBLE);
                views.headline.setOnClickListener(clickHandler);

                views.body.setText(ad.description);
                views.body.setVisibility(View.VISIBLE);
                views.body.setOnClickListener(clickHandler);

                views.callToAction.setVisibility(View.VISIBLE);
                // The listener goes on the first child of callToAction, so that container must
                // have at least one child.
                views.callToAction.getChildAt(0).setOnClickListener(clickHandler);

                views.footer.setVisibility(View.VISIBLE);

            }
        }
    }
}
