// Stands in for AppBrain's AdMob banner adapter (calcAdSize: the AdMob banner size for this screen: leaderboard on large screens, else the standard banner).
package com.appbrain.mediation;

import android.content.Context;

import app.core2.ThreadUtils;

public final class AdMobAppBrainBannerAdapter {
    public static n5.g_2 calcAdSize(Context context) {
        return ThreadUtils.isLargeScreen(context) ? new n5.g_2(728, 90) : n5.g_2.i;
    }
}
