package helper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.r0_2;

import z6.h_2;

/**
 * Drives the Play Games sign-in: connects the client, resolves a failed connection through the
 * resolution activity, gives up on errors and tells its listener the outcome. Its owner sets it up
 * (builder, apiClient, setupDone) and handles the resolution result.
 */
public final class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /** Told whether sign-in succeeded. */
    public interface GameHelperListener {
        void onSignInSucceeded();

        void onSignInFailed();
    }

    /** Why sign-in failed: the connection's error code and the resolution's activity result. */
    public static final class FailureReason {
        public final int serviceErrorCode;
        public final int activityResultCode;

        public FailureReason(int serviceErrorCode, int activityResultCode) {
            this.serviceErrorCode = serviceErrorCode;
            this.activityResultCode = activityResultCode;
        }

        public FailureReason(int serviceErrorCode) {
            this(serviceErrorCode, -100);
        }

        @Override
        public String toString() {
            return "FailureReason(serviceErrorCode:" + serviceErrorCode + ", activityResultCode:" + activityResultCode + ")";
        }
    }

    /** Request code of the games screens (achievements, leaderboards). */
    public static final int REQUEST_CODE = 5001;
    /** Request code of the sign-in resolution. */
    public static final int RC_RESOLVE = 9001;
    /** Games client plus the saved-games API. */
    public static final int CLIENT_GAMES_AND_SNAPSHOT = 1 | 8;

    public Activity activity;
    public final Context context;
    public final int requestedClients = CLIENT_GAMES_AND_SNAPSHOT;
    public final h_2.Options gamesOptions = new h_2.Options();
    public GoogleApiClient.Builder builder;
    public r0_2 apiClient;
    public boolean setupDone;
    public GameHelperListener listener;

    public boolean connecting;
    public boolean expectingResolution;
    public boolean signInCancelled;
    public boolean userInitiatedSignIn;
    public boolean connectOnStart = true;
    public ConnectionResult connectionResult;
    public FailureReason signInFailureReason;

    public GameHelper(Activity activity) {
        this.activity = activity;
        this.context = activity.getApplicationContext();
    }

    public void debugLog(String message) {
        Log.d("GameHelper", message);
    }

    /** Starts connecting unless already connected. */
    public void connect() {
        if (apiClient.isConnected()) {
            debugLog("Already connected.");
            return;
        }
        connecting = true;
        apiClient.connect();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        signInFailureReason = null;
        connectOnStart = true;
        userInitiatedSignIn = false;
        connecting = false;
        notifyListener(true);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        signInFailureReason = null;
        connecting = false;
        notifyListener(false);
    }

    /**
     * Keeps the result. Only a sign-in the user started is resolved; otherwise sign-in stops quietly.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        connectionResult = result;
        if (!userInitiatedSignIn) {
            connecting = false;
            notifyListener(false);
            return;
        }
        resolveConnectionResult();
    }

    /** Starts the resolution activity of the kept result, or gives up when it has none. */
    public void resolveConnectionResult() {
        if (expectingResolution || activity == null) {
            return;
        }
        if (connectionResult.hasResolution()) {
            try {
                expectingResolution = true;
                connectionResult.startResolutionForResult(activity, RC_RESOLVE);
            } catch (IntentSender.SendIntentException e) {
                connect();
            }
        } else {
            giveUp(new FailureReason(connectionResult.errorCode));
        }
    }

    /** Ends the sign-in attempt with the reason and tells the listener. */
    public void giveUp(FailureReason reason) {
        connectOnStart = false;
        apiClient.e();
        signInFailureReason = reason;
        connecting = false;
        debugLog("giveUp: " + reason);
        notifyListener(false);
    }

    public void notifyListener(boolean success) {
        if (listener != null) {
            if (success) {
                listener.onSignInSucceeded();
            } else {
                listener.onSignInFailed();
            }
        }
    }
}
