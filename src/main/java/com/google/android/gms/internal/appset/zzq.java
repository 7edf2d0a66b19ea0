/*
 * Task continuation that passes each finished task, with its zzr owner, to the static zzr.zza.
 */
package com.google.android.gms.internal.appset;

import q7.Task;
import q7.a_2;

public final class zzq implements a_2 {
    public final zzr zza;

    public zzq(zzr zza) {
        this.zza = zza;
    }

    @Override
    public final Object then(Task task) {
        return zzr.zza(zza, task);
    }
}
