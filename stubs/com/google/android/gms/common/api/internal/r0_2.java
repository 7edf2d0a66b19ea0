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

public final class r0_2 extends GoogleApiClient {
    public final Context context;
    public final Map<Api, Object> apis;
    public final Set<Scope> scopes;
    public final ArrayList<ConnectionCallbacks> callbacks;
    public final ArrayList<OnConnectionFailedListener> failedListeners;
    public boolean connected;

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
