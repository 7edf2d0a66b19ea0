// Stands in for Play services appset service interface: asks for the app-set id, answered through zzf.
package com.google.android.gms.internal.appset;

import android.os.IInterface;

import h6.c_2;

public interface zzg extends IInterface {
    void zzc(c_2 params, zzf callback);
}
