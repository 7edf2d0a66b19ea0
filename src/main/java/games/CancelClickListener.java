package games;

import android.content.DialogInterface;

import app.analytics.Analytics;

/** CancelOnClickListener. */
public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final String tag;
    public final GamesSignInManager outer;

    public CancelClickListener(GamesSignInManager gamesSignInManager) {
        this.outer = gamesSignInManager;
        // Same "retry" label as RetryClickListener, since both buttons belong to one dialog.
        this.tag = "retry";
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Analytics.logEvent("social", tag, "cancel", 0L);
        // Cancelling turns off the "connectOnStart" preference, so the next start stays signed out.
        outer.prefs.edit().putBoolean("connectOnStart", false).apply();
    }
}
