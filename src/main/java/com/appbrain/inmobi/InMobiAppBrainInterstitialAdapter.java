/*
 * Requests and shows InMobi interstitials for the mediation layer. requestInterstitialAd validates
 * the Activity and JSON parameters and initializes the InMobi SDK once through
 * InMobiConfig.initialized. It then builds an InMobiInterstitial bound to a fresh
 * InterstitialEventListener and posts its load to the main thread. The event listener relays load,
 * display, dismiss and click events to the mediation callback and keeps the loaded and shown flags
 * that showInterstitial and PendingStatusRunnable read. onDestroy drops all three references,
 * which turns a still-queued load task into a no-op.
 */
package com.appbrain.inmobi;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import games.internal.JsBridge;

import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.Map;
import java.util.Objects;

import mediation.MediatedInterstitial;
import mediation.InterstitialError;

import app.core2.Log2;
import app.core2.ThreadUtils;

public class InMobiAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {

    /**
     * Assigned only once a request passes every check, and cleared by onDestroy.
     */
    public AppBrainInterstitialAdapter.a_2 listener;
    public InterstitialEventListener eventListener;
    public InMobiInterstitial interstitial;

    /**
     * Delay in milliseconds before a REQUEST_PENDING failure is re-checked and reported if no load
     * has succeeded by then.
     */
    private static final long LOAD_TIMEOUT = 3000L;

    @Override
    public void requestInterstitialAd(Context context, String parameters,
            AppBrainInterstitialAdapter.a_2 interstitialAdapterListener) {
        Log2.checkWarn("requestInterstitialAd called from non-ui thread.", ThreadUtils.isOnMainThread());
        // Every early exit in this method reports ERROR through onFailedToLoad, whereas the banner
        // adapter signals the same cases by returning false.
        if (!(context instanceof Activity)) {
            Log.e("AppBrain", "The InMobi interstitial only works if the Context is an Activity.");
            ((MediatedInterstitial) interstitialAdapterListener).onFailedToLoad(InterstitialError.ERROR);
            return;
        }
        final Activity activity = (Activity) context;
        final InMobiConfig.AccountConfig config = InMobiConfig.parseConfig(parameters);
        if (config == null) {
            ((MediatedInterstitial) interstitialAdapterListener).onFailedToLoad(InterstitialError.ERROR);
            return;
        }
        String accountId = config.accountId;
        // Starts true so that an already initialized SDK skips init; only a RuntimeException from
        // init turns it false, which also leaves InMobiConfig.initialized unset for a retry.
        boolean initialized = true;
        if (!InMobiConfig.initialized) {
            try {
                InMobiSdk.init(activity, accountId);
                int logLevel = JsBridge.logLevel;
                InMobiConfig.initialized = true;
            } catch (RuntimeException e) {
                initialized = false;
            }
        }
        if (!initialized) {
            ((MediatedInterstitial) interstitialAdapterListener).onFailedToLoad(InterstitialError.ERROR);
            return;
        }
        // The fields are assigned only after all checks pass, so a failed request leaves any
        // earlier interstitial and listener in place.
        listener = interstitialAdapterListener;
        eventListener = new InterstitialEventListener(interstitialAdapterListener);
        interstitial = new InMobiInterstitial(activity, config.placementId, eventListener);
        // The load runs in a posted task that re-reads the interstitial field, so if onDestroy
        // runs first the task returns without loading.
        ThreadUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                if (interstitial == null) {
                    return;
                }

                // Resets loaded before loading so that a delayed pending-failure check only sees a
                // success from this load.
                eventListener.loaded = false;
                interstitial.load();
            }
        });
    }

    @Override
    public boolean showInterstitial() {
        // shown is true only if a display or display-failure event arrived since the last call; it
        // is cleared right after, so each display event triggers this check at most once.
        Log2.checkDebug("Calling show on the same interstitial twice", !eventListener.shown);
        eventListener.shown = false;
        if (interstitial == null) {
            return false;
        }
        // Returns false without showing while the ad is not ready. True only means show() was
        // called; the outcome arrives later through onAdDisplayed or onAdDisplayFailed.
        if (!interstitial.isReady()) {
            return false;
        }
        interstitial.show();
        return true;
    }

    @Override
    public void onDestroy() {
        Log2.checkWarn("onDestroy called from non-ui thread.", ThreadUtils.isOnMainThread());
        // Only the fields are cleared; no InMobi method is called on the interstitial here.
        if (interstitial != null) {
            interstitial = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (eventListener != null) {
            eventListener = null;
        }
    }

    /**
     * Relays InMobi interstitial events to the mediation callback, cast to MediatedInterstitial,
     * and records the load and display state that the adapter and PendingStatusRunnable read.
     */
    public static final class InterstitialEventListener extends InterstitialAdEventListener {

        public final AppBrainInterstitialAdapter.a_2 callback;
        /**
         * Set true by a successful load and read by PendingStatusRunnable to suppress a delayed
         * failure report.
         */
        public boolean loaded = false;
        /**
         * Set by onAdDisplayed and onAdDisplayFailed, and cleared by showInterstitial.
         */
        public boolean shown = false;
        /**
         * Always true, so every enabled check passes and each guarded event is forwarded.
         */
        public final boolean enabled = true;

        public InterstitialEventListener(AppBrainInterstitialAdapter.a_2 interstitialListener) {
            callback = interstitialListener;
        }

        @Override
        public final void onAdLoadSucceeded(Object o) {
            InMobiInterstitial interstitial = (InMobiInterstitial) o;
            if (!enabled) {
                return;
            }
            loaded = true;
            ((MediatedInterstitial) callback).onLoaded();
        }

        @Override
        public final void onAdLoadFailed(Object o, InMobiAdRequestStatus inMobiAdRequestStatus) {
            InMobiInterstitial interstitial = (InMobiInterstitial) o;
            if (!enabled) {
                return;
            }
            // Example: a pending failure at t=0 posts a check for t=3s; a success at t=1s sets
            // loaded, so the check stays silent. Without a success, the stored status is reported
            // at t=3s.
            if (inMobiAdRequestStatus.getStatusCode() == InMobiAdRequestStatus.StatusCode.REQUEST_PENDING) {
                // Report the failure later unless a load succeeds in the meantime.
                new Handler(Looper.getMainLooper())
                        .postDelayed(new PendingStatusRunnable(this, inMobiAdRequestStatus), LOAD_TIMEOUT);
            } else {
                reportFailure(inMobiAdRequestStatus);
            }
        }

        /**
         * Maps NO_FILL to NO_FILL and any other status to ERROR, then calls onFailedToLoad. It is
         * called directly for non-pending failures and by PendingStatusRunnable after the delay.
         */
        public final void reportFailure(InMobiAdRequestStatus inMobiAdRequestStatus) {
            inMobiAdRequestStatus.getMessage();
            Objects.toString(inMobiAdRequestStatus.getStatusCode());
            InterstitialError error = inMobiAdRequestStatus.getStatusCode() == InMobiAdRequestStatus.StatusCode.NO_FILL
                    ? InterstitialError.NO_FILL : InterstitialError.ERROR;
            ((MediatedInterstitial) callback).onFailedToLoad(error);
        }

        /**
         * Ignored; only the completed display below is reported to the callback.
         */
        @Override
        public final void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
        }

        @Override
        public final void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
            if (!enabled) {
                return;
            }
            shown = true;
            ((MediatedInterstitial) callback).onOpened();
        }

        @Override
        public final void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
            if (!enabled) {
                return;
            }
            // A display failure also sets shown, and it is reported through onFailedToLoad with
            // ERROR rather than through a separate display callback.
            shown = true;
            InterstitialError error = InterstitialError.ERROR;
            ((MediatedInterstitial) callback).onFailedToLoad(error);
        }

        @Override
        public final void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
            if (!enabled) {
                return;
            }
            ((MediatedInterstitial) callback).onClosed();
        }

        @Override
        public final void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
        }

        @Override
        public final void onAdClicked(Object o, Map map) {
            InMobiInterstitial interstitial = (InMobiInterstitial) o;
            if (enabled) {
                ((MediatedInterstitial) callback).onClicked();
            }
        }

        /**
         * Receiving the ad does not count as loaded; only onAdLoadSucceeded sets loaded and
         * notifies the callback.
         */
        @Override
        public final void onAdReceived(InMobiInterstitial interstitial) {
        }

        @Override
        public final void onRequestPayloadCreated(byte[] bytes) {
        }

        @Override
        public final void onRequestPayloadCreationFailed(InMobiAdRequestStatus inMobiAdRequestStatus) {
        }

        @Override
        public final void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> map) {
        }
    }
}
