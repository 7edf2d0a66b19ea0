// Stand-in for Google Play services' composite client state: its lock, last connection result and the app's callbacks.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class u {
    public final Lock l = new ReentrantLock();
    public final GoogleApiClient.ConnectionCallbacks c;
    public final GoogleApiClient.OnConnectionFailedListener failed;
    public ConnectionResult j;
    public boolean k;

    public u(GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failed) {
        this.c = callbacks;
        this.failed = failed;
    }

    /** Reports the recorded result: connected on success, the failure otherwise. */
    public static void l(u owner) {
        ConnectionResult result = owner.j;
        if (result == null) {
            return;
        }
        if (result.errorCode == ConnectionResult.SUCCESS) {
            owner.c.onConnected(null);
        } else {
            owner.failed.onConnectionFailed(result);
        }
    }

    /** Passes a suspension on to the app's callbacks. */
    public static void k(u owner, int cause, boolean retry) {
        owner.c.onConnectionSuspended(cause);
    }
}
