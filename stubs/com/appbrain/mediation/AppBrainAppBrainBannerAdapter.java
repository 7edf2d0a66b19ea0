// Stands in for the AppBrain network's own mediation banner adapter: the load succeeds with a blank banner view, no network.
package com.appbrain.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class AppBrainAppBrainBannerAdapter implements AppBrainBannerAdapter {
    private View view;

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean loadBanner(Context context, String parameters, final a_2 listener) {
        view = new FrameLayout(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoaded();
            }
        });
        return true;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
