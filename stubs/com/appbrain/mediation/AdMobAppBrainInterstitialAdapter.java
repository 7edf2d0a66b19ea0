// Stands in for AppBrain's AdMob interstitial adapter: loads the AdMob interstitial whose unit id is the parameters, and forwards its callbacks.
package com.appbrain.mediation;

import android.app.Activity;
import android.content.Context;

import adsdk.FullScreenListener;
import adsdk.LoadFailure;
import adsdk.ShowFailure;
import mediation.InterstitialError;

public final class AdMobAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    private Activity activity;
    private x5.a_2 ad;

    @Override
    public void requestInterstitialAd(Context context, String parameters, final a_2 listener) {
        if (!(context instanceof Activity)) {
            listener.onFailedToLoad(InterstitialError.ERROR);
            return;
        }
        activity = (Activity) context;
        x5.a_2.load(context, parameters, new n5.f_2(new n5.f_2.a_2()), new x5.b_2() {
            @Override
            public void onAdLoaded(x5.a_2 loaded) {
                ad = loaded;
                loaded.setFullScreenContentCallback(new FullScreenListener() {
                    @Override
                    public void onShown() {
                        listener.onOpened();
                    }

                    @Override
                    public void onDismissed() {
                        listener.onClosed();
                    }

                    @Override
                    public void onFailedToShow(ShowFailure error) {
                        listener.onFailedToLoad(InterstitialError.ERROR);
                    }
                });
                listener.onLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadFailure error) {
                listener.onFailedToLoad(InterstitialError.NO_FILL);
            }
        });
    }

    @Override
    public boolean showInterstitial() {
        if (ad == null) {
            return false;
        }
        ad.show(activity);
        return true;
    }

    @Override
    public void onDestroy() {
        ad = null;
    }
}
