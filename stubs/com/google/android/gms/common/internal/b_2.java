// Stand-in for Google Play services' BaseGmsClient, for its sign-out callbacks (e_2, a = sign-out complete).
package com.google.android.gms.common.internal;

public final class b_2 {
    public interface e_2 {
        void a();
    }

    private b_2() {
    }
}
