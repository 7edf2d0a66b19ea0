/*
 * Wraps a callback for interstitial results. When an ad finishes, it hands a DeferredCall of kind
 * 1 carrying the success flag to c7.g_2.b instead of calling the callback directly.
 */
package ads;

import app.ads2.InterstitialManager;
import app.config.DeferredCall;
import app.core2.Callback;

public final class AdStateListener implements InterstitialManager.InterstitialListener {
    public final Callback callback;

    @Override
    public final void onFinished(boolean success) {
        k3.b_2 eventLogger = c7.g_2.b;
        eventLogger.g(new DeferredCall(1, callback, success));
    }

    public AdStateListener(Callback callback) {
        this.callback = callback;
    }
}
