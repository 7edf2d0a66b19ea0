// Stands in for the AppBrain SDK's mediation interstitial adapter interface (com.appbrain.mediation.AppBrainInterstitialAdapter) and its listener.
package com.appbrain.mediation;

import android.content.Context;

import mediation.InterstitialError;

public interface AppBrainInterstitialAdapter {
    /** Starts loading; the result arrives through the listener. */
    void requestInterstitialAd(Context context, String parameters, a_2 listener);

    /** False when nothing is loaded; otherwise the listener hears opened, then closed. */
    boolean showInterstitial();

    void onDestroy();

    /** The interstitial adapter's listener. */
    interface a_2 {
        void onLoaded();

        void onFailedToLoad(InterstitialError error);

        void onOpened();

        void onClicked();

        void onClosed();
    }
}
