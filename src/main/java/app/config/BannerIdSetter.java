/*
 * When run, sets the banner ad id in the owner's event configuration. Null and ids flagged as
 * banners are stored as given.
 */
package app.config;

import android.util.Log;

import app.core2.Log2;
import app.ui.EventConfig;

public final class BannerIdSetter implements Runnable {


    public final AdId adId;

    public final GameContext owner;

    public BannerIdSetter(GameContext gameContext, AdId adId2) {
        this.owner = gameContext;
        this.adId = adId2;
    }

    @Override
    public final void run() {
        EventConfig.Builder builder = this.owner.eventConfig;
        AdId adId2 = this.adId;
        // A non-banner id is logged once as a warning and once at error level. It is then replaced
        // with null, so no ad id is stored.
        if (adId2 == null || adId2.isBanner) {
            builder.bannerId = adId2;
            return;
        }
        StringBuilder sb = new StringBuilder("Ad id '");
        sb.append(this.adId);
        sb.append("' is not a banner id. Using no ad id instead.");
        String sb2 = sb.toString();
        Log2.logWarnMessage(sb2);
        Log.println(Log.ERROR, "AppBrain", sb2);
        builder.bannerId = null;
    }
}
