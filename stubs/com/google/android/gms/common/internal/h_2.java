// Stand-in for Google Play services' GmsLogger.
package com.google.android.gms.common.internal;

public final class h_2 {
    public final String tag;
    public final String prefix;

    public h_2(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
