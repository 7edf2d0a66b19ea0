// Stand-in for the Google Mobile Ads internal log helper (zze = info, zzh = warning with a cause), writing to the Android log.
package com.google.android.gms.internal.ads;

public final class zzcho {
    private zzcho() {
    }

    public static void zze(String message) {
        android.util.Log.i("Ads", message);
    }

    public static void zzh(String message, Throwable cause) {
        android.util.Log.w("Ads", message, cause);
    }
}
