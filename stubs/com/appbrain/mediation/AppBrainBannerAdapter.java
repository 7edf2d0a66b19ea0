// Stands in for the AppBrain SDK's mediation banner adapter interface (com.appbrain.mediation.AppBrainBannerAdapter) and its listener.
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import mediation.InterstitialError;

public interface AppBrainBannerAdapter {
    View getView();

    void onResume();

    void onPause();

    /** Starts loading; the result arrives through the listener. False means the load could not start. */
    boolean loadBanner(Context context, String parameters, a_2 listener);

    void onDestroy();

    /** The banner adapter's listener. */
    interface a_2 {
        void onLoaded();

        void onClicked();

        void onFailed(InterstitialError error);
    }
}
