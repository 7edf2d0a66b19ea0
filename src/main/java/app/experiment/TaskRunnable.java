/*
 * Runs one of three jobs chosen by kind, casting payload to match. Kind 0 treats the payload as a
 * Runnable. Kind 1 starts a user-requested sign-in on a GameHelper. Any other kind shares an
 * invitation message built from a FeedbackContext.
 */
package app.experiment;

import android.content.Intent;
import android.content.SharedPreferences;

import app.support.AppUtils;

import app.feedback.FeedbackContext;

import ads.AdCallbacks;

import app.screens.AbstractGame;

import chooser.ShareActivity;
import chooser.ShareExperiment;

import com.zalnonex.match.MainActivityWithAds;
import com.zalnonex.match.R;
import com.google.android.gms.common.ConnectionResult;

import v.t_2;

import helper.GameHelper;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunnable(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The runnable is handed to the dispatcher and is also run at once on this thread.
                Runnable runnable = (Runnable) this.payload;
                AppUtils.getDispatcher().post(runnable);
                runnable.run();
                return;
            case 1:
                GameHelper signInHelper = (GameHelper) this.payload;
                // commit writes synchronously, so the cancellation count is zero on disk before
                // any connection attempt.
                SharedPreferences.Editor editor = signInHelper.context.getSharedPreferences("GAMEHELPER_SHARED_PREFS", 0).edit();
                editor.putInt("KEY_SIGN_IN_CANCELLATIONS", 0);
                editor.commit();
                signInHelper.signInCancelled = false;
                signInHelper.connectOnStart = true;
                if (signInHelper.apiClient.isConnected()) {
                    // Already connected: the listener is told of success and no new attempt
                    // starts.
                    signInHelper.notifyListener(true);
                    return;
                }
                // An attempt in progress is left alone.
                if (signInHelper.connecting) {
                    return;
                }
                signInHelper.userInitiatedSignIn = true;
                ConnectionResult connectionResult = signInHelper.connectionResult;
                // Set before resolving or connecting, so a repeat call during this attempt returns
                // at the check above.
                signInHelper.connecting = true;
                // A stored failure result is resolved first; only without one does a fresh connect
                // start.
                if (connectionResult != null) {
                    signInHelper.resolveConnectionResult();
                    return;
                } else {
                    signInHelper.connect();
                    return;
                }
            // Any kind other than 0 or 1 lands here.
            default:
                FeedbackContext feedbackContext = (FeedbackContext) this.payload;
                t_2 shareBuilder = new t_2(feedbackContext.activity);
                AbstractGame abstractGame = feedbackContext.host;
                shareBuilder.a.putExtra("android.intent.extra.SUBJECT", abstractGame.getString(R.string.share_subject));
                // The text is the invitation string, three spaces, then the context's tag.
                shareBuilder.a.putExtra("android.intent.extra.TEXT", (CharSequence) (abstractGame.getString(R.string.invitation_message) + "   " + feedbackContext.tag));
                shareBuilder.a.setType("text/plain");
                Intent shareIntent = shareBuilder.a();
                MainActivityWithAds mainActivityWithAds = ((AdCallbacks) abstractGame.analytics).secondaryActivity;
                // The plain-text share intent goes in EXTRA_INTENT of an explicit ShareActivity
                // intent, launched from the activity held by the host's analytics callbacks.
                Intent intent = new Intent(mainActivityWithAds, (Class<?>) ShareActivity.class);
                intent.putExtra("android.intent.extra.INTENT", shareIntent);
                ShareExperiment.launch(mainActivityWithAds, intent);
                return;
        }
    }
}
