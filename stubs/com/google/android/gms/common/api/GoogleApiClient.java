// Stand-in for Google Play services common.api.GoogleApiClient (l() = isConnected, e() = disconnect; Builder fields as the callers name them).
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.r0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class GoogleApiClient {
    /** Told when the client connects or its connection is suspended. */
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    /** Told when a connection attempt fails. */
    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    /** Collects the APIs, scopes and listeners of a client. */
    public static final class Builder {
        public final Context context;
        /** All scopes asked for. */
        public final HashSet<Scope> a = new HashSet<>();
        /** Scopes implied by the added APIs. */
        public final Set<Scope> b = new HashSet<>();
        /** The added APIs with their options. */
        public final Map<Api, Object> g = new HashMap<>();
        public final ArrayList<ConnectionCallbacks> l = new ArrayList<>();
        public final ArrayList<OnConnectionFailedListener> m = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds an API that takes no options. */
        public Builder a(Api api) {
            g.put(api, null);
            return this;
        }

        /** Builds the client. */
        public r0_2 d() {
            return new r0_2(context, g, a, l, m);
        }
    }

    public abstract void connect();

    public abstract boolean isConnected();

    /** isConnected. */
    public abstract boolean l();

    /** disconnect. */
    public abstract void e();
}
