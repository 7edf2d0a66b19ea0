/*
 * Runnable that shows the activity's in-app interstitial with an AdStateListener forwarding the
 * outcome to the callback. It then tracks an "alert"/"interstitial" event whose value is 1 when
 * show returned true and 0 otherwise.
 */
package ads;

import app.analytics.Analytics;
import app.ads2.InterstitialManager;
import app.core2.Callback;
import com.zalnonex.match.MainActivityWithAds;

public final class InterstitialTask implements Runnable {
    public final MainActivityWithAds activity;
    public final Callback callback;

    public final boolean answer;

    @Override
    public final void run() {
        boolean answer = this.answer;
        Callback callback = this.callback;
        MainActivityWithAds activity = this.activity;
        // The only constructor sets answer to true, so the second argument to show is true for
        // every object built here.
        Analytics.track("alert", "interstitial", "", (answer
            ? InterstitialManager.show(activity, activity.inAppAds, true, new AdStateListener(callback))
            : InterstitialManager.show(activity, activity.inAppAds, false, new AdStateListener(callback))) ? 1L : 0L);
    }

    public InterstitialTask(MainActivityWithAds activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        this.answer = true;
    }
}
