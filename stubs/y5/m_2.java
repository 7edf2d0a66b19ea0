// Stand-in for AdMob's MediationBannerListener: the mediation layer's side of a banner adapter's callbacks.
package y5;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

public interface m_2 {
    void onAdLoaded(CustomEventAdapter adapter);

    void onAdFailedToLoad(CustomEventAdapter adapter, int errorCode);

    void onAdClicked(CustomEventAdapter adapter);
}
