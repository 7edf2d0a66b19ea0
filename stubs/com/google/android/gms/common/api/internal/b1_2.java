// Stand-in for Google Play services' managed client sign-out callback (a = sign-out complete, runs the action it was given).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.internal.b_2;

public final class b1_2 implements b_2.e_2 {
    public final Runnable onSignedOut;

    public b1_2(Runnable onSignedOut) {
        this.onSignedOut = onSignedOut;
    }

    @Override
    public void a() {
        onSignedOut.run();
    }
}
