/*
 * Routes an alert's action string by its scheme. Interstitial links show an interstitial,
 * offerwall links open the more-games offer wall, and anything else is wrapped in an AppAlert
 * shown once the current thread's queue goes idle. The highest id handled is kept in default
 * shared preferences under o_last_id, which OverlayPromptRule reads to tell unseen alerts.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.config.InterstitialBuilder;
import app.config.PlatformInfo;
import proto.AppAlert;

public final class InterstitialRouter {

    public static OverlayPromptRule overlayRule;

    public static void open(Activity activity, String str, int i, AlertManager.AppAlertBase appAlertBase) {
        if (str.startsWith("interstitial://")) {
            String substring = str.substring(15);
            PlatformInfo options = new PlatformInfo();
            InterstitialBuilder interstitialManager = new InterstitialBuilder(options);
            options.setPlatform(substring);
            // The skip value comes from the iskip setting and is 0.0 when unset.
            double skipValue = AppSettings.getDouble("iskip", 0.0d);
            ((InterstitialManager) interstitialManager.lazyRequest.get()).show(activity, null, skipValue, null);
        } else if (str.startsWith("offerwall://")) {
            String substring2 = str.substring(12);
            promo.MoreGamesAdapter.Builder interstitialOptions = new promo.MoreGamesAdapter.Builder(
                new promo.MoreGamesSource(new catalog.MoreGamesOptions()), analytics.InterstitialTrigger.DIRECT_CLICK);
            interstitialOptions.modal = false;
            promo.MoreGamesAdapter.show(activity, interstitialOptions);
        } else {
            // Any other string becomes the action of a new alert with id i; bits 0x10 and 1 of
            // bitField0_ flag the action and id fields as set.
            u7.l_2.a_2 builder = AppAlert.newBuilder();
            builder.m();
            AppAlert actionAlert = (AppAlert) builder.b;
            actionAlert.bitField0_ |= 0x10;
            actionAlert.action_ = str;
            builder.m();
            AppAlert idAlert = (AppAlert) builder.b;
            idAlert.bitField0_ |= 1;
            idAlert.id_ = i;
            AppAlert appAlert = (AppAlert) builder.k();
            // Looper.myQueue needs a Looper on the calling thread. This branch returns before
            // markShown, so its id is not recorded here.
            Looper.myQueue().addIdleHandler(new AlertIdleHandler(activity, appAlert, appAlertBase));
            return;
        }
        markShown(activity, i);
    }

    /**
     * Stores i only when it exceeds the stored id, so the value only grows: with 5 stored, 3
     * leaves 5 and 7 replaces it; the -1 default lets id 0 be recorded first.
     */
    public static void markShown(Context context, int i) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (i > defaultSharedPreferences.getInt("o_last_id", -1)) {
            defaultSharedPreferences.edit().putInt("o_last_id", i).apply();
        }
    }
}
