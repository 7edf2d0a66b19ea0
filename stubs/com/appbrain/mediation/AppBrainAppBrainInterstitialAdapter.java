// Stands in for the AppBrain network's own mediation interstitial adapter: the load succeeds, show reports opened then closed, no network.
package com.appbrain.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppBrainAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a_2 listener;
    private boolean loaded;

    @Override
    public void requestInterstitialAd(Context context, String parameters, final a_2 listener) {
        this.listener = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AppBrainAppBrainInterstitialAdapter.this.listener != null) {
                    loaded = true;
                    listener.onLoaded();
                }
            }
        });
    }

    @Override
    public boolean showInterstitial() {
        final a_2 l = listener;
        if (!loaded || l == null) {
            return false;
        }
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                l.onOpened();
                l.onClosed();
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        listener = null;
        loaded = false;
    }
}
