/*
 * Handles the retry button of the sign-in failure dialog by logging the choice and signing in
 * again.
 */
package games;

import android.content.DialogInterface;

import app.analytics.Analytics;

/** RetryOnClickListener. */
public final class RetryClickListener implements DialogInterface.OnClickListener {

    public final String retryTag;
    public final GamesSignInManager.PendingAction pendingAction;
    public final GamesSignInManager outer;

    public RetryClickListener(GamesSignInManager gamesSignInManager, GamesSignInManager.PendingAction pendingAction) {
        this.outer = gamesSignInManager;
        this.retryTag = "retry";
        this.pendingAction = pendingAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Analytics.logEvent("social", retryTag, "ok", 1L);
        // onSignInFailed has already cleared pendingAction, so the action captured at dialog
        // creation is put back to run after the next success.
        outer.pendingAction = pendingAction;
        outer.beginUserInitiatedSignIn();
    }
}
