// Stand-in for the Google Mobile Ads internal binder converter (zza turns a binder into its interface).
package com.google.android.gms.internal.ads;

public interface zzchq {
    Object zza(Object binder);
}
