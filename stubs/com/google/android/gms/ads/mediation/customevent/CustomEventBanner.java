// Stands in for Google Mobile Ads' CustomEventBanner (a custom banner network the AdMob mediation loads by class name).
package com.google.android.gms.ads.mediation.customevent;

import android.content.Context;
import android.os.Bundle;

public interface CustomEventBanner {
    void requestBannerAd(Context context, z5.b_2 listener, String serverParameter, n5.g_2 size,
            y5.f_2 mediationAdRequest, Bundle customEventExtras);

    void onDestroy();

    void onPause();

    void onResume();
}
