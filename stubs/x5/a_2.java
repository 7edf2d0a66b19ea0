// Stands in for Google Mobile Ads' InterstitialAd: a load succeeds on the main looper, no network; show reports shown, then dismissed.
package x5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.FullScreenListener;
import adsdk.ShowFailure;

public final class a_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final String adUnitId;
    private FullScreenListener callback;
    private boolean shown;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, final String adUnitId, n5.f_2 request, final b_2 callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new a_2(adUnitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenListener callback) {
        this.callback = callback;
    }

    /** An ad shows once; a second show fails to show, as the real ad does. */
    public void show(Activity activity) {
        final FullScreenListener callback = this.callback;
        final boolean again = shown;
        shown = true;
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (again) {
                    callback.onFailedToShow(new ShowFailure(1));
                    return;
                }
                callback.onShown();
                callback.onDismissed();
            }
        });
    }
}
