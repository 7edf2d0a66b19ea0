/*
 * Loads an InMobi banner for the mediation layer. loadBanner checks for an Activity and parses the
 * JSON parameters. It initializes the InMobi SDK once per process through the shared
 * InMobiConfig.initialized flag, then creates, sizes and loads the banner view that getView
 * returns. Load results reach the mediation listener later through BannerEventListener; the
 * boolean return only says whether the request was started.
 */
package com.appbrain.inmobi;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import games.internal.JsBridge;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;

import app.core2.AppContext;
import app.core2.ThreadUtils;

public class InMobiAppBrainBannerAdapter implements AppBrainBannerAdapter {

    /**
     * Holds the most recent banner; it stays null until loadBanner gets past all its checks, so
     * getView returns null before that.
     */
    public InMobiBanner bannerView;

    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean loadBanner(Context context, String parameters, AppBrainBannerAdapter.a_2 listener) {
        // The banner view is built from an Activity, so any other Context makes the load fail at
        // once with false.
        if (!(context instanceof Activity)) {
            Log.e("AppBrain", "The InMobi banner only works if the Context is an Activity.");
            return false;
        }
        Activity activity = (Activity) context;
        InMobiConfig.AccountConfig config = InMobiConfig.parseConfig(parameters);
        if (config == null) {
            return false;
        }
        String accountId = config.accountId;
        boolean initialized;
        // The flag is set only after InMobiSdk.init returns, so an init that throws leaves it
        // false and a later request tries again.
        if (!InMobiConfig.initialized) {
            initialized = false;
            try {
                InMobiSdk.init(activity, accountId);
                int logLevel = JsBridge.logLevel;
                InMobiConfig.initialized = true;
                initialized = true;
            } catch (RuntimeException e) {
                // The SDK could not be initialized; the banner is not loaded.
            }
        } else {
            initialized = true;
        }
        if (!initialized) {
            return false;
        }

        bannerView = new InMobiBanner(activity, config.placementId);
        // Large screens get a 728 by 90 banner and all others 320 by 50; both sizes pass through
        // AppContext.scale before being used as layout params.
        if (ThreadUtils.isLargeScreen(context)) {
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(AppContext.scale(728.0F), AppContext.scale(90.0F)));
        } else {
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(AppContext.scale(320.0F), AppContext.scale(50.0F)));
        }
        // The listener is attached before load() so that the outcome of this load is delivered to
        // the mediation listener.
        bannerView.setListener(new BannerEventListener(listener));
        bannerView.load();
        return true;
    }

    @Override
    public void onDestroy() {
    }
}
