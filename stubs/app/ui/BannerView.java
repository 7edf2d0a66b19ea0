// Stands in for the AppBrain SDK's banner view internals: it runs the mediated banner load for its ad id and shows the banner that wins.
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.config.AdId;
import mediation.BannerLoader;
import mediation.BannerResponseHandler;
import mediation.MediationConfigStore;

public class BannerView extends FrameLayout {
    /** The banner's controller (a ListenerProxy on its AdsController). */
    public Object controller;
    public final AdId adId;
    public final String placementId;
    public final ClickListener clickListener = new ClickListener();
    private BannerLoader loader;

    public BannerView(Context context, AdId adId, String placementId, Object controller) {
        super(context);
        this.adId = adId;
        this.placementId = placementId;
        this.controller = controller;
    }

    /** Stops the running load; banners still loading are destroyed. */
    public void cancel() {
        if (loader != null) {
            loader.destroyed = true;
            loader.destroyBanners();
            loader = null;
        }
    }

    /** Starts a new load: the mediation config for the ad id (type 2, banner), then its networks in turn. */
    public void reload() {
        cancel();
        loader = new BannerLoader(getContext(), adId, placementId, new LoaderCallback(this));
        if (MediationConfigStore.instance == null) {
            MediationConfigStore.instance = new MediationConfigStore();
        }
        MediationConfigStore.instance.fetchConfig(adId, 2, new BannerResponseHandler(loader));
    }

    /** A click on the shown banner is a click on this view. */
    public final class ClickListener {
        public void onClick() {
            performClick();
        }
    }

    /** Receives the loader's result: the banner view to show, or null when none loaded. */
    public static final class LoaderCallback implements BannerLoader.BannerCallback {
        public final BannerView view;

        public LoaderCallback(BannerView view) {
            this.view = view;
        }

        public void onResult(View banner) {
            view.removeAllViews();
            if (banner != null) {
                view.addView(banner);
            }
        }
    }
}
