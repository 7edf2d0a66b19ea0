/*
 * Passes three callbacks on to the owner, cast to u, and holds u's lock l around each so they do
 * not interleave with one another. a stores ConnectionResult.RESULT_SUCCESS in j and c stores the
 * given result there; both then call the static u.l on the owner. b decides where a suspension
 * goes by the flag k.
 */
package app.core;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.i1_2;
import com.google.android.gms.common.api.internal.u;

public final class ApiConnectionCallbacks implements i1_2 {
    public final Object owner;

    public ApiConnectionCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Bundle bundle) {
        u parent = (u) owner;
        parent.l.lock();
        try {
            (parent).j = ConnectionResult.RESULT_SUCCESS;
            u.l((u) owner);
        } finally {
            parent.l.unlock();
        }
    }

    @Override
    public final void b(int cause, boolean retry) {
        u parent = (u) owner;
        parent.l.lock();
        try {
            // With k false, k is set and the cause goes to c.onConnectionSuspended. With k already
            // true, k is cleared and cause and retry go to u.k instead.
            if (((u) owner).k) {
                ((u) owner).k = false;
                u.k((u) owner, cause, retry);
            } else {
                ((u) owner).k = true;
                ((u) owner).c.onConnectionSuspended(cause);
            }
        } finally {
            parent.l.unlock();
        }
    }

    @Override
    public final void c(ConnectionResult result) {
        u parent = (u) owner;
        parent.l.lock();
        try {
            (parent).j = result;
            u.l((u) owner);
        } finally {
            parent.l.unlock();
        }
    }

    public ApiConnectionCallbacks(u owner) {
        this.owner = owner;
    }
}
