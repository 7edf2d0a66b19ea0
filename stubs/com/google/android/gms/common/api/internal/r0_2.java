// Stand-in for Google Play services' GoogleApiClient implementation: connecting signs in the one local player, no network.
package com.google.android.gms.common.api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Connecting posts to the main looper and either fails with code 4 and a sign-in intent aimed at
 * this app, when the static flag is set, or marks itself connected, records the session and calls
 * onConnected with a null hint; no Play services contacted.
 */
public final class r0_2 extends GoogleApiClient {
    public final Context context;
    public final Map<Api, Object> apis;
    public final Set<Scope> scopes;
    public final ArrayList<ConnectionCallbacks> callbacks;
    public final ArrayList<OnConnectionFailedListener> failedListeners;
    public boolean connected;
    /** Set by a test: the player has not signed in on this device, so connecting needs the sign-in screen (SIGN_IN_REQUIRED). */
    public static boolean signInRequired;

    public r0_2(Context context, Map<Api, Object> apis, Set<Scope> scopes,
            ArrayList<ConnectionCallbacks> callbacks, ArrayList<OnConnectionFailedListener> failedListeners) {
        this.context = context.getApplicationContext();
        this.apis = apis;
        this.scopes = new HashSet<>(scopes);
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    /** Connects on the main looper and tells the callbacks, as the real client does. */
    @Override
    public void connect() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    return;
                }
                if (signInRequired) {
                    android.content.Intent signIn = new android.content.Intent("com.google.android.gms.games.SIGN_IN").setPackage(context.getPackageName());
                    com.google.android.gms.common.ConnectionResult result = new com.google.android.gms.common.ConnectionResult(4,
                            android.app.PendingIntent.getActivity(context, 0, signIn, android.app.PendingIntent.FLAG_IMMUTABLE));
                    for (OnConnectionFailedListener listener : new ArrayList<>(failedListeners)) {
                        listener.onConnectionFailed(result);
                    }
                    return;
                }
                connected = true;
                z6.h_2.STATS.recordSession(r0_2.this);
                for (ConnectionCallbacks callback : new ArrayList<>(callbacks)) {
                    callback.onConnected(null);
                }
            }
        });
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean l() {
        return connected;
    }

    @Override
    public void e() {
        connected = false;
    }
}
