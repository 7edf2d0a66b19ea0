// Stands in for the AppBrain SDK's banner view (AppBrainBanner): an ad id, two size modes (Listener), loads succeed with a blank banner, no network.
package app.config;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.EventConfig;

public class GameContext extends FrameLayout {
    /** Banner sizes, width and height each. */
    public enum Listener {
        MATCH_PARENT, RESPONSIVE
    }

    public final EventConfig.Builder eventConfig = new EventConfig.Builder();
    public AdId adId;
    /** Whether the banner may load. */
    public volatile boolean active = true;
    public boolean loaded;

    public GameContext(Context context) {
        super(context);
    }

    public final void setAdId(AdId adId) {
        this.adId = adId;
    }

    /** Requests a banner; it arrives at once. */
    public final void refresh() {
        if (!active) {
            return;
        }
        removeAllViews();
        View banner = new View(getContext());
        banner.setContentDescription(String.valueOf(adId));
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loaded = true;
    }

    /** The banner's own (non-mediated) load: its request and the task running it; the listener shows what it loads. */
    public final app.ui.AdRequest.Builder requestBuilder = new app.ui.AdRequest.Builder();
    public app.ui.AdLoadTask loadTask;
    public final app.ui.AdEvents.Listener listener = new app.ui.AdEvents.Listener() {
        @Override
        public void onLoaded(View banner) {
            removeAllViews();
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
        }
    };
}
