// Stands in for Play services AppSet client entry: asks the primary client, and a second one if that fails with an API error.
package com.google.android.gms.internal.appset;

import android.content.Context;

import h6.b_2;

import q7.Task;

public final class zzr {
    private final zzp primary;
    private final zzp fallback;

    public zzr(Context context) {
        primary = new zzp(context);
        fallback = new zzp(context);
    }

    public Task<b_2> getAppSetIdInfo() {
        return primary.getAppSetIdInfo().continueWithTask(new zzq(this));
    }

    public static Object zza(zzr owner, Task task) {
        if (task.isSuccessful() || !(task.getException() instanceof com.google.android.gms.common.api.b_2)) {
            return task;
        }
        return owner.fallback.getAppSetIdInfo();
    }
}
