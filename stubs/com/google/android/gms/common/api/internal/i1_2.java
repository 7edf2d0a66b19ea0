// Stand-in for Google Play services' internal connection callbacks (a = connected, b = suspended, c = failed).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface i1_2 {
    void a(Bundle connectionHint);

    void b(int cause, boolean retry);

    void c(ConnectionResult result);
}
