// Stands in for Play services appset callback stub (the binder side of zzf).
package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;

public abstract class zze extends Binder implements zzf {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
