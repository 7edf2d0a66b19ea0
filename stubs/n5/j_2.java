// Stands in for Google Mobile Ads' BaseAdView: ad unit, size, and b(AdRequest) = loadAd, which succeeds at once with a blank ad view, no network.
package n5;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class j_2 extends FrameLayout {
    public String adUnitId;
    public g_2 adSize;
    public boolean loaded;

    public j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void b(f_2 request) {
        if (!loaded) {
            View ad = new View(getContext());
            ad.setContentDescription(adUnitId);
            addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            loaded = true;
        }
    }
}
