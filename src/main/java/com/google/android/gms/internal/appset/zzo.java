/*
 * Callback that turns the remote service's reply into task completion. The e_2 fields are copied
 * into a b_2, then the Status decides whether the task succeeds with that info or fails.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.Status;

import h6.b_2;
import h6.e_2;

import q7.g_2;

final class zzo extends zze {
    final g_2 zza;

    public zzo(zzp owner, g_2 completer) {
        this.zza = completer;
    }

    @Override
    public final void zzb(Status status, e_2 appSetIdInfo) {
        b_2 info;
        // A null reply still reaches completer.b as null when the status succeeds.
        if (appSetIdInfo != null) {
            info = new b_2(appSetIdInfo.a, appSetIdInfo.b);
        } else {
            info = null;
        }
        g_2 completer = this.zza;
        if (status.q1()) {
            completer.b(info);
        } else {
            // On failure the Status is wrapped in the common api b_2 exception and set on the
            // completer.
            completer.a(new com.google.android.gms.common.api.b_2(status));
        }
    }
}
