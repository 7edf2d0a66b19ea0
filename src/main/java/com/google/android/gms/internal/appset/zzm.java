/*
 * Turns a task request into a remote call. accept casts the client to zzd and the completer to
 * g_2, then calls zzc on the bound service with an empty c_2 and a zzo callback that later
 * completes that completer.
 */
package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.internal.p_2;

import h6.c_2;

import q7.g_2;

public final class zzm implements p_2 {
    public final zzp zza;

    public zzm(zzp zza) {

        this.zza = zza;
    }

    @Override
    public final void accept(Object client, Object completer) {
        zzp owner = this.zza;
        zzd appSetServiceClient = (zzd) client;
        g_2 taskCompletionSource = (g_2) completer;
        ((zzg) appSetServiceClient.getService()).zzc(new c_2(null, null), new zzo(owner, taskCompletionSource));
    }
}
