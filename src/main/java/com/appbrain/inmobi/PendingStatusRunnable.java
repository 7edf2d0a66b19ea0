/*
 * Deferred failure report for an interstitial load that came back REQUEST_PENDING. The event
 * listener posts it with a delay, and it reports the saved status through reportFailure only if no
 * load has succeeded by the time it runs.
 */
package com.appbrain.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class PendingStatusRunnable implements Runnable {

    public final InMobiAppBrainInterstitialAdapter.InterstitialEventListener listener;
    public final InMobiAdRequestStatus status;

    public PendingStatusRunnable(
            InMobiAppBrainInterstitialAdapter.InterstitialEventListener listener,
            InMobiAdRequestStatus status) {
        this.listener = listener;
        this.status = status;
    }

    @Override
    public final void run() {
        // loaded is read when the task runs, so a success arriving during the delay suppresses the
        // report.
        if (!listener.loaded) {
            listener.reportFailure(status);
        }
    }
}
