// Stand-in for Google Play services' ListenerHolder (a = the listener it holds).
package com.google.android.gms.common.api.internal;

public final class j_2 {
    public final Object a;

    public j_2(Object listener) {
        this.a = listener;
    }
}
