package games.internal;

import android.app.Activity;
import android.content.Context;

import app.ads.RewardedAdSource;

/**
 * The rewarded-ad source used when no provider is picked: never ready, so no video is offered,
 * and showing it does nothing.
 */
public final class Placeholder implements RewardedAdSource {
    @Override
    public boolean isReady(Context context) {
        return false;
    }

    @Override
    public void show(Activity activity) {
    }
}
