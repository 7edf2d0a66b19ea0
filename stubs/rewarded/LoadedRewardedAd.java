// Stands in for Google Mobile Ads' RewardedAd: a load succeeds on the main looper, no network; show reports shown, the reward, then dismissed.
package rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.FullScreenListener;
import adsdk.RewardListener;
import adsdk.ShowFailure;

public final class LoadedRewardedAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String adUnitId;
    private FullScreenListener callback;
    private boolean shown;

    private LoadedRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, n5.f_2 request,
            final RewardedLoadListener listener) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded(new LoadedRewardedAd(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenListener callback) {
        this.callback = callback;
    }

    /** An ad shows once; a second show fails to show, as the real ad does. */
    public void show(Activity activity, final RewardListener rewardListener) {
        final FullScreenListener callback = this.callback;
        final boolean again = shown;
        shown = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (again) {
                    if (callback != null) {
                        callback.onFailedToShow(new ShowFailure(1));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onShown();
                }
                rewardListener.onUserEarnedReward(new Reward("coins", 1));
                if (callback != null) {
                    callback.onDismissed();
                }
            }
        });
    }
}
