// Stands in for Google Mobile Ads' CustomEventBannerListener (d = onAdLoaded(View), b = onAdFailedToLoad(code), onAdClicked).
package z5;

import android.view.View;

public interface b_2 {
    void d(View view);

    void b(int errorCode);

    void onAdClicked();
}
