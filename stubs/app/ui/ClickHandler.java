// Stands in for the AppBrain SDK's HTML banner bridge callback: a click releases the banner config, an offerwall request opens the offerwall.
package app.ui;

import android.content.Context;

import app.api.ScreenReason;
import app.config.PlatformInfo;
import app.core2.ThreadUtils;

public final class ClickHandler implements OfferWallBridge.OfferWallCallback {
    public final Context context;
    public final EventConfig config;

    public ClickHandler(Context context, EventConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public void onContinue() {
        config.release();
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onOfferWallRequested() {
        PlatformInfo request = new PlatformInfo();
        request.handler = config.adId;
        request.setPlatform(config.platform);
        LayoutFactory.showOfferwall(ThreadUtils.getActivity(context), new InterstitialOptions(request), ScreenReason.BANNER);
    }
}
